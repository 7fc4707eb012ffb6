package com.miui.zeus.b.a;

import android.content.Context;
import android.widget.Toast;

class g implements Runnable {
   final f owner;
   final String message;

   g(f owner, String message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void run() {
      // The owner must be a Context at run time, or this cast throws.
      Toast.makeText((Context) owner, message, Toast.LENGTH_LONG).show();
   }
}
