package com.miui.zeus.b.a;

import android.content.Context;
import android.widget.Toast;

class g implements Runnable {
   final f S;
   final String R;

   g(f owner, String message) {
      this.S = owner;
      this.R = message;
   }

   @Override
   public void run() {
      // The owner must be a Context at run time, or this cast throws. Duration 1 is
      // Toast.LENGTH_LONG.
      Toast.makeText((Context) S, R, 1).show();
   }
}
