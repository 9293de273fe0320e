/*
 * Builds and shows the app's modal dialogs from inflated layouts, keeping one current dialog and
 * its views in static fields. Each show method first stores its data, such as spinner items or
 * result strings, in static fields. It then calls the matching create*View method, which reads
 * those fields and wires the caller's listeners to the buttons and spinners. The finished view
 * goes to createDialog, which builds a non-cancelable styled Dialog and stores it in dialog. Every
 * call overwrites dialog, currentView or hintView, so getDialog and dismissDialog only ever reach
 * the most recently created dialog.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listadapter.StringSpinnerAdapter;

import com.wellarix.co.tech.zcxy.moxiepai.EntermoxieTabFragment;
import com.wellarix.co.tech.zcxy.moxiepai.HistoryTabFragment;
import com.wellarix.co.tech.zcxy.moxiepai.MemberActivity;
import com.wellarix.co.tech.zcxy.moxiepai.PinyinpaperAudioTabFragment;
import com.wellarix.co.tech.zcxy.moxiepai.R;

public class DialogUtil {
    /**
     * Written by every show method and by createDialog and holds only the latest dialog. Showing a
     * new one drops the reference to an earlier one without dismissing it.
     */
    public static Dialog dialog;

    /**
     * Root of the last view built by any create*View method except the two hint builders, which
     * write hintView instead.
     */
    public static View currentView;
    public static View hintView;

    /**
     * Set by showAudioDialog and read by createAudioView, so calling createAudioView directly uses
     * whichever arrays were stored last.
     */
    public static String[] readCountItems;
    public static String[] delayItems;
    public static Spinner readCountSpinner;
    public static ArrayAdapter<String> readCountAdapter;
    public static Spinner delaySpinner;
    public static ArrayAdapter<String> delayAdapter;

    /**
     * Set by showThreeSpinnerDialog and read by createThreeSpinnerView; the spinners and adapters
     * are replaced each time that view is built.
     */
    public static String[] fromLessonItems;
    public static String[] toLessonItems;
    public static String[] wordCountItems;
    public static Spinner fromLessonSpinner;
    public static Spinner toLessonSpinner;
    public static Spinner wordCountSpinner;
    public static ArrayAdapter<String> fromLessonAdapter;
    public static ArrayAdapter<String> toLessonAdapter;
    public static ArrayAdapter<String> wordCountAdapter;

    /**
     * Formatted by showResultDialog and read back by createResultView, so the result view always
     * shows the last values stored here.
     */
    public static String title;
    public static String message;
    public static String wordCountStr;
    public static String percentStr;
    public static String errorFeedbackStr;

    /**
     * Set by showHistoryDialog before createHistoryView reads it to fill the history spinner.
     */
    public static String[] historyItems;
    public static Spinner historySpinner;
    public static ArrayAdapter<String> historyAdapter;

    /**
     * Like every show method here, this passes cancelable false. The back key does not close the
     * dialog; only a button listener or dismissDialog can.
     */
    static public void showPrivacyDialog(Context context, View.OnClickListener listener) {
        currentView = createPrivacyView(context, listener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    static public void showAudioDialog(Context context,
                                       String[] readCountItems, String[] delayItems,
                                       View.OnClickListener confirmOnClickListener,
                                       View.OnClickListener cancelOnClickListener,
                                       PinyinpaperAudioTabFragment.ReadCountChangeListener readCountChangeListener,
                                       PinyinpaperAudioTabFragment.DelayChangeListener delayChangeListener) {
        // The items must be stored before the view is built, because createAudioView reads these
        // fields rather than taking the arrays as parameters.
        DialogUtil.readCountItems = readCountItems;
        DialogUtil.delayItems = delayItems;
        currentView = DialogUtil.createAudioView(context,
                confirmOnClickListener, cancelOnClickListener,
                readCountChangeListener, delayChangeListener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    static public void showDoubleButtonDialog(Context context, View.OnClickListener listener) {
        currentView = DialogUtil.createDoubleButtonView(context, listener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    static public void showAlternateButtonDialog(Context context, View.OnClickListener listener) {
        currentView = DialogUtil.createAlternateButtonView(context, listener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    /**
     * Always shows the title. The left button is labelled 取消 and goes to cancelListener; the right
     * button is labelled 确定 and goes to confirmListener.
     */
    static public void showTitledDialog(Context context,
                                        String title,
                                        String content,
                                        View.OnClickListener cancelListener,
                                        View.OnClickListener confirmListener) {
        currentView = DialogUtil.createTitledDialogView(context, true,
                title, content, "取消", cancelListener,
                "确定", confirmListener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    static public void showResultDialog(Context context,
                                        String title,
                                        String message,
                                        int wordCount,
                                        double correctRate,
                                        int errorFeedback,
                                        View.OnClickListener listener) {
        // Example: wordCount 5, correctRate 0.875 and errorFeedback 1 produce "5个", "87%" and
        // "是".
        DialogUtil.title = title;
        DialogUtil.message = message;
        DialogUtil.wordCountStr = Integer.toString(wordCount) + "个";
        // The int cast truncates toward zero: 0.875 * 100 = 87.5 becomes 87, and 0.999 gives "99%"
        // rather than "100%".
        DialogUtil.percentStr = Integer.toString((int)(float)(correctRate * 100)) + "%";
        // Only exactly 1 gives 是; 0 or any other value gives 否.
        if (errorFeedback == 1) {
            DialogUtil.errorFeedbackStr = "是";
        } else {
            DialogUtil.errorFeedbackStr = "否";
        }
        currentView = DialogUtil.createResultView(context, listener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    static public void showHistoryDialog(Context context, String[] historyItems,
                                         View.OnClickListener startPracticeListener,
                                         View.OnClickListener returnListener,
                                         HistoryTabFragment.SpinnerItemListener spinnerItemListener) {
        // Stored before createHistoryView runs, since that method builds its adapter from this
        // field.
        DialogUtil.historyItems = historyItems;
        currentView = DialogUtil.createHistoryView(context, startPracticeListener, returnListener, spinnerItemListener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    /**
     * Stores the view in hintView, not currentView, so a view from another show method stays
     * reachable through getCurrentView. The button dismisses the dialog, and when needClose is
     * true it also finishes the host activity.
     */
    static public void showHintDialog(Context context, String message, boolean needClose) {
        hintView = createHintViewWithExit(context, false, null, message, "确定", needClose);
        dialog = createDialog(context, hintView, false);
        // The dialog is shown only while the host activity is not finishing. If the context
        // resolves to no Activity, getActivity returns null and the dereference throws. The catch
        // also covers exceptions from show itself: it logs them and falls back to a Toast of the
        // same message.
        try {
            if (!DialogUtil.getActivity(context).isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            Log.i("DialogUtil", "showHintDialog: " + e.toString());
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The arguments shift on the way down: message becomes the body text and content becomes the
     * button label. A null listener leaves the button with no listener set by this code.
     */
    static public void showOptionalHintDialog(Context context, boolean showTitle,
                                              String title, String message, String content,
                                              View.OnClickListener listener) {
        hintView = DialogUtil.createHintView(context, showTitle,
                title, message, content, listener);
        dialog = createDialog(context, hintView, false);
        dialog.show();
    }

    /**
     * Only the single button is wired; closing the dialog is left to listener.
     */
    static public void showSingleButtonDialog(Context context, View.OnClickListener listener) {
        currentView = DialogUtil.createSingleButtonView(context, listener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    /**
     * Both buttons share listener, so it must tell them apart by view id. reason fills the message
     * under a fixed 权限申请 title.
     */
    static public void showPermissionDialog(Context context, View.OnClickListener listener, String reason) {
        currentView = DialogUtil.createPermissionView(context, listener, reason);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    /**
     * Builds the service-declaration layout, where only the agree button gets listener.
     */
    static public void showConfirmDialog(Context context, View.OnClickListener listener) {
        currentView = DialogUtil.createConfirmView(context, listener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    /**
     * generateListener goes only to the right button. optionsListener goes to every other control
     * the view wires, as set up in createTwoButtonView.
     */
    static public void showTwoButtonDialog(Context context,
                                           View.OnClickListener generateListener,
                                           View.OnClickListener optionsListener) {
        currentView = DialogUtil.createTwoButtonView(context, generateListener, optionsListener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    static public void showThreeSpinnerDialog(Context context,
                                              String[] fromLessonItems,
                                              String[] toLessonItems,
                                              String[] wordCountItems,
                                              View.OnClickListener confirmOnClickListener,
                                              View.OnClickListener cancelOnClickListener,
                                              EntermoxieTabFragment.FromLessonListener fromLessonListener,
                                              EntermoxieTabFragment.ToLessonListener toLessonListener,
                                              EntermoxieTabFragment.WordCountListener wordCountListener) {
        // The three item arrays must be stored before createThreeSpinnerView reads them to build
        // its adapters.
        DialogUtil.fromLessonItems = fromLessonItems;
        DialogUtil.toLessonItems = toLessonItems;
        DialogUtil.wordCountItems = wordCountItems;
        currentView = DialogUtil.createThreeSpinnerView(context,
                confirmOnClickListener, cancelOnClickListener,
                fromLessonListener, toLessonListener, wordCountListener);
        dialog = createDialog(context, currentView, false);
        dialog.show();
    }

    static public Dialog getDialog() {
        return dialog;
    }

    /**
     * Also assigns the shared dialog field, so a caller that only builds a dialog still replaces
     * the one dismissDialog would close.
     */
    static public Dialog createDialog(Context context, View view, boolean cancelable) {
        dialog = new Dialog(context,R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Clears the field after dismissing, so getDialog returns null afterwards and a second call
     * does nothing.
     */
    static public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Walks down the chain of wrapped base contexts until it finds an Activity. A
     * ContextThemeWrapper around an Activity resolves to that Activity on the second step. A
     * context that is not a ContextWrapper ends the walk with null.
     */
    static public Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            } else {
                return getActivity(((ContextWrapper)context).getBaseContext());
            }
        }

        return null;
    }

    static public View getCurrentView() {
        return currentView;
    }

    /**
     * Reads title, message, wordCountStr, percentStr and errorFeedbackStr from the static fields, so
     * they must be assigned first, as showResultDialog does. The ok button is the only control wired.
     */
    static public View createResultView(Context context, View.OnClickListener listener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_result, null);
        TextView title_view = currentView.findViewById(R.id.tv_result_title);
        TextView message_view = currentView.findViewById(R.id.tv_result_message);
        TextView count_view = currentView.findViewById(R.id.tv_correct_num);
        TextView percent_view = currentView.findViewById(R.id.tv_correct_percent);
        TextView yesno_view = currentView.findViewById(R.id.tv_yesno);
        title_view.setText(DialogUtil.title);
        message_view.setText(DialogUtil.message);
        count_view.setText(DialogUtil.wordCountStr);
        percent_view.setText(DialogUtil.percentStr);
        yesno_view.setText(DialogUtil.errorFeedbackStr);
        Button ok_btn = currentView.findViewById(R.id.btn_ok);
        ok_btn.setOnClickListener(listener);
        return currentView;
    }

    /**
     * Each spinner gets a StringSpinnerAdapter over its stored array. Selections in the first
     * spinner go to readCountChangeListener and in the second to delayChangeListener. A Spinner
     * normally reports its initial selection once after layout, so both listeners may fire without
     * user input.
     */
    static public View createAudioView(Context context,
                                        View.OnClickListener confirmOnClickListener,
                                        View.OnClickListener cancelOnClickListener,
                                        PinyinpaperAudioTabFragment.ReadCountChangeListener readCountChangeListener,
                                        PinyinpaperAudioTabFragment.DelayChangeListener delayChangeListener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_pinyinpaper_audio, null);
        Button confirm_btn = currentView.findViewById(R.id.btn_confirm);
        Button cancel_btn = currentView.findViewById(R.id.btn_cancel);
        readCountSpinner = currentView.findViewById(R.id.spinner_audiofile1);
        delaySpinner = currentView.findViewById(R.id.spinner_audiofile2);

        readCountAdapter = new StringSpinnerAdapter(context, readCountItems, "AudioSet");
        delayAdapter = new StringSpinnerAdapter(context, delayItems, "AudioSet");
        readCountSpinner.setAdapter(readCountAdapter);
        delaySpinner.setAdapter(delayAdapter);
        confirm_btn.setOnClickListener(confirmOnClickListener);
        cancel_btn.setOnClickListener(cancelOnClickListener);
        readCountSpinner.setOnItemSelectedListener(readCountChangeListener);
        delaySpinner.setOnItemSelectedListener(delayChangeListener);
        return currentView;
    }

    /**
     * Both buttons get the same listener, which has to branch on the clicked view's id.
     */
    static public View createDoubleButtonView(Context context, View.OnClickListener listener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_double_btn, null);
        Button left_btn = currentView.findViewById(R.id.btn_left);
        Button right_btn = currentView.findViewById(R.id.btn_right);
        left_btn.setOnClickListener(listener);
        right_btn.setOnClickListener(listener);
        return currentView;
    }

    /**
     * Builds the privacy text as a spannable string with two clickable ranges, each opening
     * MemberActivity with a page address. Agree and disagree share one listener.
     */
    static public View createPrivacyView(Context context, View.OnClickListener listener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        Button agree_btn = currentView.findViewById(R.id.btn_privacy_agree);

        TextView tv = currentView.findViewById(R.id.tv_hint);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("\n欢迎使用默写派。我们非常重视您的个人信息和隐私保护。在您使用我们的产品前，" +
                "请务必审慎阅读《隐私政策》(完整版)和《用户协议》（完整版）内的所有条款，帮助您了解：" +
                " 我们是如何收集个人信息、如何使用及储存个人信息以及您享有的相关权力。" +
                "\n\n 如您对以上协议存在任何疑问，均可通过 （QQ:10000000） 或发送邮件至 " +
                "support@mail.example与我们联系。" +
                "\n\n 您勾选已阅读并点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。" +
                "开始使用我们的产品和服务!");


        // Shows a Toast with the policy name, then starts MemberActivity with the page address in
        // the "URL" extra.
        ClickableSpan yszc = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Toast.makeText(context, "《隐私政策》", Toast.LENGTH_SHORT).show();
                Log.i("《隐私政策》","：点击");
                Intent intent = new Intent(context, MemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("URL", "https://www.app.example/privacy.html");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置显示颜色
                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                //设置为无下划线
                ds.setUnderlineText(false);
            }
        };
        // Same pattern as the previous span, but for the user agreement page.
        ClickableSpan yhxy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Toast.makeText(context, "《用户协议》", Toast.LENGTH_SHORT).show();
                Log.i("《用户协议》","：点击");
                Intent intent = new Intent(context, MemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("URL", "https://www.app.example/agreement.html");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置显示颜色
                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                //设置为无下划线
                ds.setUnderlineText(false);
            }
        };
        // The span bounds are fixed character offsets into the text appended above, start
        // inclusive and end exclusive. Any edit to the text before them shifts which characters
        // become clickable.
        builder.setSpan(yszc,45,56, 0);
        builder.setSpan(yhxy,57,68, 0);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers;
        // without it the spans only change how the text is drawn.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder, TextView.BufferType.SPANNABLE);

        // Agree and disagree share listener, which must check the view id to know which was
        // tapped.
        agree_btn.setOnClickListener(listener);
        ((Button) currentView.findViewById(R.id.btn_privacy_disagree)).setOnClickListener(listener);
        return currentView;
    }

    static public View createAlternateButtonView(Context context, View.OnClickListener listener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_alternate_btn, null);
        Button left_btn = currentView.findViewById(R.id.btn_left_alternate);
        Button right_btn = currentView.findViewById(R.id.btn_right_alternate);
        left_btn.setOnClickListener(listener);
        right_btn.setOnClickListener(listener);
        return currentView;
    }

    /**
     * showTitle only toggles visibility, since the title text is set either way. GONE also removes
     * the title's space from the layout.
     */
    static public View createTitledDialogView(Context context,
                                               boolean showTitle,
                                               String title,
                                               String content,
                                               String left,
                                               View.OnClickListener leftListener,
                                               String right,
                                               View.OnClickListener rightListener) {
        currentView = LayoutInflater.from(context).inflate(R.layout. dialog_titled_dialog, null);
        TextView title_tv = currentView.findViewById(R.id.tv_hint_title);
        TextView content_tv = currentView.findViewById(R.id.tv_hint_content);
        Button left_button = currentView.findViewById(R.id.btn_left1);
        left_button.setText(left);
        left_button.setOnClickListener(leftListener);
        Button right_button = currentView.findViewById(R.id.btn_right1);
        right_button.setText(right);
        right_button.setOnClickListener(rightListener);

        title_tv.setText(title);
        content_tv.setText(content);
        if (showTitle)
            currentView.findViewById(R.id.tv_hint_title).setVisibility(View.VISIBLE);
        else
            currentView.findViewById(R.id.tv_hint_title).setVisibility(View.GONE);
        return currentView;
    }

    /**
     * confirmOnClickListener is attached to the btn_history_delete button (labelled 开始练习) and
     * returnOnClickListener to the return button.
     */
    static public View createHistoryView(Context context, View.OnClickListener confirmOnClickListener,
                                          View.OnClickListener returnOnClickListener,
                                          HistoryTabFragment.SpinnerItemListener spinnerItemListener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_history, null);
        Button confirm_btn = currentView.findViewById(R.id.btn_history_delete);
        Button return_btn = currentView.findViewById(R.id.btn_history_return);
        historySpinner = currentView.findViewById(R.id.spinner_history_file);

        // Builds the adapter from the static historyItems, not from a parameter.
        historyAdapter = new StringSpinnerAdapter(context, historyItems, "AudioSet");
        historySpinner.setAdapter(historyAdapter);
        confirm_btn.setOnClickListener(confirmOnClickListener);
        return_btn.setOnClickListener(returnOnClickListener);

        historySpinner.setOnItemSelectedListener(spinnerItemListener);
        return currentView;
    }

    /**
     * The title is set even when hidden. With a null confirmListener, no listener is attached by
     * this code.
     */
    static public View createHintView(Context context, boolean showTitle, String title,
                                       String content, String buttonText,
                                       View.OnClickListener confirmListener) {
        hintView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        TextView title_tv = hintView.findViewById(R.id.tv_hint_title);
        TextView content_tv = hintView.findViewById(R.id.tv_hint_content);
        Button confirm = hintView.findViewById(R.id.btn_hint_ok);
        confirm.setText(buttonText);
        hintView.findViewById(R.id.btn_iknow).setVisibility(View.GONE);
        if (confirmListener != null) {
            confirm.setOnClickListener(confirmListener);
        }
        title_tv.setText(title);
        content_tv.setText(content);
        if (showTitle)
            hintView.findViewById(R.id.tv_hint_title).setVisibility(View.VISIBLE);
        else
            hintView.findViewById(R.id.tv_hint_title).setVisibility(View.GONE);
        return hintView;
    }

    /**
     * The button dismisses whatever dialog the static field holds at click time. That is the hint
     * dialog only if no other dialog has been created since. With exit true it also calls
     * dismissDialog to clear the field, then finishes the context, which must be an Activity for
     * the cast.
     */
    static public View createHintViewWithExit(Context context, boolean showTitle, String title,
                                               String content, String buttonText, boolean exit) {
        hintView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        TextView title_tv = hintView.findViewById(R.id.tv_hint_title);
        TextView content_tv = hintView.findViewById(R.id.tv_hint_content);
        Button confirm = hintView.findViewById(R.id.btn_hint_ok);
        confirm.setText(buttonText);
        hintView.findViewById(R.id.btn_iknow).setVisibility(View.GONE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                if (exit) {
                    dismissDialog();
                    ((Activity)context).finish();
                }
            }
        });
        title_tv.setText(title);
        content_tv.setText(content);
        if (showTitle)
            hintView.findViewById(R.id.tv_hint_title).setVisibility(View.VISIBLE);
        else
            hintView.findViewById(R.id.tv_hint_title).setVisibility(View.GONE);
        return hintView;
    }

    /**
     * Only the button with id btn_alone is wired, to listener.
     */
    static public View createSingleButtonView(Context context, View.OnClickListener listener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_btn, null);
        Button btn = currentView.findViewById(R.id.btn_alone);
        btn.setOnClickListener(listener);
        return currentView;
    }

    static public View createPermissionView(Context context, View.OnClickListener listener, String reason) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        Button cancel_btn = currentView.findViewById(R.id.btn_permission_cancel);
        Button confirm_btn = currentView.findViewById(R.id.btn_permission_confirm);
        cancel_btn.setOnClickListener(listener);
        confirm_btn.setOnClickListener(listener);
        ((TextView)currentView.findViewById(R.id.tv_permision_title)).setText("权限申请");
        ((TextView)currentView.findViewById(R.id.tv_permission_message)).setText(reason);
        return currentView;
    }

    static public View createConfirmView(Context context, View.OnClickListener listener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_service_declare, null);
        Button btn = currentView.findViewById(R.id.btn_agree);
        btn.setOnClickListener(listener);
        return currentView;
    }

    /**
     * Reuses a layout with many rows but shows only some of them. generateListener is attached only
     * to the right button.
     */
    static public View createTwoButtonView(Context context,
                                            View.OnClickListener generateListener,
                                            View.OnClickListener optionsListener) {

        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null);
        Button leftBtn = currentView.findViewById(R.id.btn_left_three);
        Button rightBtn = currentView.findViewById(R.id.btn_right_three);
        LinearLayout chinaRow = currentView.findViewById(R.id.layout_china);
        LinearLayout thirdPartyRow = currentView.findViewById(R.id.layout_thirdparty);
        LinearLayout quickLoginRow = currentView.findViewById(R.id.layout_quick_login);
        CheckBox customLogoCheckBox = currentView.findViewById(R.id.cbx_china);
        CheckBox removeLogoCheckBox = currentView.findViewById(R.id.cbx_thirdparty);
        Button generateWithNameButton = currentView.findViewById(R.id.btn_nethand);
        LinearLayout advancedSettingsRow = currentView.findViewById(R.id.layout_zhuye);
        LinearLayout classRow = currentView.findViewById(R.id.layout_class);
        LinearLayout typeRow = currentView.findViewById(R.id.layout_type);

        // Hides five of the layout's row groups. The left button, the btn_nethand button, both
        // checkboxes and the layout_zhuye row all report to optionsListener, which must branch on
        // the view id.
        chinaRow.setVisibility(View.GONE);
        thirdPartyRow.setVisibility(View.GONE);
        quickLoginRow.setVisibility(View.GONE);
        leftBtn.setOnClickListener(optionsListener);
        rightBtn.setOnClickListener(generateListener);
        generateWithNameButton.setOnClickListener(optionsListener);
        customLogoCheckBox.setOnClickListener(optionsListener);
        removeLogoCheckBox.setOnClickListener(optionsListener);
        advancedSettingsRow.setOnClickListener(optionsListener);
        classRow.setVisibility(View.GONE);
        typeRow.setVisibility(View.GONE);
        return currentView;
    }

    /**
     * Three spinners choose a starting lesson, an ending lesson and a word count, each from a
     * stored item array. Each spinner reports its selection to its own listener.
     */
    static public View createThreeSpinnerView(Context context,
                                               View.OnClickListener confirmOnClickListener,
                                               View.OnClickListener cancelOnClickListener,
                                               EntermoxieTabFragment.FromLessonListener fromLessonListener,
                                               EntermoxieTabFragment.ToLessonListener toLessonListener,
                                               EntermoxieTabFragment.WordCountListener wordCountListener) {
        currentView = LayoutInflater.from(context).inflate(R.layout.dialog_threespinner, null);
        Button confirm_btn = currentView.findViewById(R.id.fct_lay_sel_query);
        Button cancel_btn = currentView.findViewById(R.id.fct_lay_sel_cancel);
        fromLessonSpinner = currentView.findViewById(R.id.spinner_exam_fromLesson);
        toLessonSpinner = currentView.findViewById(R.id.spinner_exam_toLesson);
        wordCountSpinner = currentView.findViewById(R.id.spinner_exam_wordnum);

        fromLessonAdapter = new StringSpinnerAdapter(context, fromLessonItems, "AudioSet");
        toLessonAdapter = new StringSpinnerAdapter(context, toLessonItems, "AudioSet");
        wordCountAdapter = new StringSpinnerAdapter(context, wordCountItems, "AudioSet");
        fromLessonSpinner.setAdapter(fromLessonAdapter);
        toLessonSpinner.setAdapter(toLessonAdapter);
        wordCountSpinner.setAdapter(wordCountAdapter);
        confirm_btn.setOnClickListener(confirmOnClickListener);
        cancel_btn.setOnClickListener(cancelOnClickListener);

        fromLessonSpinner.setOnItemSelectedListener(fromLessonListener);
        toLessonSpinner.setOnItemSelectedListener(toLessonListener);
        wordCountSpinner.setOnItemSelectedListener(wordCountListener);
        return currentView;
    }
}
