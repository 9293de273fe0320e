package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.R;

/**
 * Keeps one shared, non-cancelable loading dialog in static fields, so only one can exist across
 * the app.
 */
public class ProgressDialogs {
    public static Dialog dialog;

    public static View loadingView;

    /**
     * Each call inflates a new view and replaces loadingView. The img_loading drawable must be an
     * AnimationDrawable or the cast throws. INVISIBLE hides the text but keeps its space.
     */
    public static void showLoadingView(Context context,boolean isMessage,String text ){
        //获取LayoutInflater对象
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(R.layout.dialog_loading, null);
        ImageView roundIcon = (ImageView) loadingView.findViewById(R.id.img_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) roundIcon.getDrawable();
        animationDrawable.start();
        TextView tv_loading = (TextView) loadingView.findViewById(R.id.tv_loading);
        tv_loading.setText(text);
        tv_loading.setVisibility(isMessage?View.VISIBLE:View.INVISIBLE);
    }

    public static void show(Context context) {
        // Only the first call builds and shows a dialog; while dialog is non-null and its screen
        // is not finishing, later calls do nothing.
        if(dialog!=null&&dialog.getOwnerActivity()!=null&&dialog.getOwnerActivity().isFinishing()){
            dismiss();
        }
        if(dialog==null){
            showLoadingView(context,true,"正在为您加载，请稍候...");
            dialog = new Dialog(context,R.style.MyDialogStyle);
            dialog.setContentView(loadingView);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Dismisses the dialog if it is showing and clears the shared fields.
     */
    public static void dismiss(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        dialog=null;
        loadingView=null;
    }

}
