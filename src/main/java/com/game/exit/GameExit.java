/*
 * Native-extension function that shows an exit confirmation dialog on the host activity and
 * returns a fixed string object to the caller. Pressing the confirm button kills the whole app
 * process. Any failure to build or show the dialog is printed and ignored, so the caller still
 * gets its result.
 */
package com.game.exit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GameExit implements FREFunction {

    private static String TAG = "**MyLog**";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Errors here are caught so that the return value is still produced. A missing activity or
        // a UI error only leaves a stack trace.
        try {
            GameExit.dialog_Exit(context.getActivity());
        } catch (final Exception e) {
            e.printStackTrace();
        }
        FREObject object = null;
        try {
            // If creation throws FREWrongThreadException, object stays null and the caller
            // receives null.
            object = FREObject.newObject("Ane\u5a34\u5b2d\u762f");
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static void dialog_Exit(final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // The confirm action is on the negative button, and it is the only button added.
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The dialog is dismissed first, but the process is killed straight after.
                // Activities are not finished and no later lifecycle code runs.
                dialog.dismiss();
                //关闭
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        builder.create().show();
    }
}
