package com.zenverex.max.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context c, String msg){
        try {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
        }
    }
}
