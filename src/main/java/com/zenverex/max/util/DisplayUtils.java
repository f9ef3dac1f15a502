package com.zenverex.max.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

public class DisplayUtils {
    private static float density;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Converte de dp para px considerando a densidade atual.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Converte de dp para px com cache da densidade (mais eficiente se usado muito).
     */
    public static int dpToPxCached(Context context, float dp) {
        if (density == 0) {
            loadDensity(context);
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * Verifica se uma lista é nula ou vazia.
     */
    public static <T> boolean isNullOrEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Converte de px para dp.
     */
    public static int pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (px / metrics.density + 0.5f);
    }

    /**
     * Retorna a altura da tela (em px), usando o valor em cache.
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            loadScreenSize(context);
        }
        return screenHeight;
    }

    /**
     * Retorna a largura da tela diretamente.
     */
    public static int readScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Carrega as dimensões da tela (largura e altura) e armazena em cache.
     */
    public static void loadScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Carrega a densidade (para conversões de dp -> px).
     */
    public static void loadDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
    }
}
