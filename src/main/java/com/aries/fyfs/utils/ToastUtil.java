/*
 * Shows a text toast in the given context; each call makes and shows a new short or long Toast.
 */
package com.aries.fyfs.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void makeShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void makeLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
