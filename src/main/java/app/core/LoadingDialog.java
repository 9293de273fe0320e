/*
 * Shows one shared, non-cancelable loading dialog with an animated image and a fixed message. A
 * static field acts as the guard: showLoading builds a dialog only when none is recorded, and
 * dismissLoading closes it and clears the field.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.R;

public class LoadingDialog {
    public static Dialog loadingDialog;
    public static View loadingView;

    /**
     * Calls while a dialog is recorded do nothing. A single dismissLoading closes it, however many
     * showLoading calls came before.
     */
    static public void showLoading(Context context) {
        if (loadingDialog == null) {
            showLoadingView(context, true, "正在为您加载，请稍候...");
            loadingDialog = new Dialog(context, R.style.AlertDialogStyle);
            loadingDialog.setContentView(loadingView);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    static public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // allow the next showLoading call to create a new dialog
        loadingDialog = null;
        loadingView = null;
    }

    /**
     * The image's drawable must be an AnimationDrawable for the cast. A false showMessage uses
     * INVISIBLE, which keeps the message's space in the layout.
     */
    static public void showLoadingView(Context context, boolean showMessage, String messageStr) {
        loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ImageView imageView = loadingView.findViewById(R.id.image_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        TextView message = loadingView.findViewById(R.id.tv_loading_message);
        message.setText(messageStr);
        if (showMessage) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.INVISIBLE);
        }
    }
}
