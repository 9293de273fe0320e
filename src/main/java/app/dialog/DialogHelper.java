/*
 * Builds and shows the app's modal dialogs from layout resources: each show method stores its
 * input in static fields, calls the matching create method to inflate and wire a view, then wraps
 * that view with createDialog and shows it. All dialogs share static state: contentView or
 * hintView holds the newest inflated view, currentDialog holds the newest dialog, and the spinner
 * and adapter fields hold the controls of the newest settings dialog. Each show call replaces
 * currentDialog without dismissing the one before it, so callers close dialogs through
 * dismissDialog or their own listeners. Create methods that fill spinners or detail text read
 * static fields, so those fields must be set before the create method runs.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listadapter.StringSpinnerAdapter;

import com.wellarix.co.tech.zcxy.moxiepai.MemberActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;

public class DialogHelper {
    /**
     * Root view of the newest non-hint dialog; every create method except the two hint builders
     * overwrites it, so it only refers to the most recent one.
     */
    public static View contentView;
    /**
     * Kept apart from contentView so building a hint dialog leaves the view of a settings or
     * detail dialog reachable through getContentView.
     */
    public static View hintView;

    /**
     * The only dialog this class tracks; a new show call overwrites it, and a dialog replaced this
     * way stays on screen until its own buttons close it.
     */
    public static Dialog currentDialog;

    /**
     * Spinner entries for the audio settings dialog, set by showAudioSetDialog just before
     * createAudioSetView reads them.
     */
    public static String[] readCountItems;
    public static String[] delayItems;
    public static Spinner readCountSpinner;
    public static ArrayAdapter<String> readCountAdapter;
    public static Spinner delaySpinner;
    public static ArrayAdapter<String> delayAdapter;

    /**
     * Display strings for the dictation detail dialog, already formatted by
     * showDictationDetailDialog before createDictationDetailView copies them into the text views.
     */
    public static String detailName, detailDate, wordsCount, correctRate,
            errorFeedback;

    /**
     * Word-count choices for the wrong-word consolidation dialog, set by
     * showErrConsolidationDialog before the adapter is built from them.
     */
    public static String[] consolidationItems;
    public static Spinner consolidationSpinner;
    public static ArrayAdapter<String> consolidationAdapter;

    /**
     * Lesson range and word-count choices for the random mode dialog, all set by
     * showRandomModeDialog before createRandomModeView builds adapters from them.
     */
    public static String[] lessonFromItems;
    public static String[] lessonToItems;
    public static Spinner lessonFromSpinner;
    public static Spinner lessonToSpinner;
    public static String[] wordCountItems;
    public static Spinner wordCountSpinner;
    public static ArrayAdapter<String> lessonFromAdapter;
    public static ArrayAdapter<String> lessonToAdapter;
    public static ArrayAdapter<String> wordCountAdapter;

    /**
     * Returns null until some create method has run, and otherwise the view of the newest dialog,
     * which callers use to look up its controls.
     */
    public static View getContentView() {
        return contentView;
    }

    /**
     * Only builds the dialog; nothing is shown here, so each caller calls show() itself, and the
     * previous currentDialog is dropped without being dismissed.
     */
    public static Dialog createDialog(Context context, View contentView,
            boolean cancelable) {
        currentDialog = new Dialog(context, R.style.MyDialogStyle);
        currentDialog.setContentView(contentView);
        currentDialog.setCancelable(cancelable);

        return currentDialog;
    }

    /**
     * The null check makes repeated calls harmless, and clearing the field afterwards makes
     * getDialog return null until the next dialog is created.
     */
    public static void dismissDialog() {
        if (null != currentDialog) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * May return null after dismissDialog or before any dialog was created.
     */
    public static Dialog getDialog() {
        return currentDialog;
    }

    /**
     * 创建用户协议确定dialog
     */
    public static View createUserAgreementView(Context context,
            View.OnClickListener onClickListener) {
        // Inflated with no parent, so the layout's root parameters are only applied once
        // setContentView places the view in the dialog.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_user_agreement_policy, null);
        // The OK and cancel buttons share one listener, so it must tell them apart by view id.
        Button btn_userAgreementPolicyOK = (Button) contentView
                .findViewById(R.id.btn_userAgreementPolicyOK);
        btn_userAgreementPolicyOK.setOnClickListener(onClickListener);
        TextView tv_userAgreementPolicy_comment = contentView
                .findViewById(R.id.tv_userAgreementPolicy_comment);
        // 创建一个 SpannableString对象
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The two clickable spans below use fixed character offsets into this string, leading
        // newline included, so any edit to the text before the two titles moves which characters
        // act as links.
        sb.append(
                "\n" + "欢迎使用默写派。我们非常重视您的个人信息和隐私保护。在您使用我们的产品前，请务必审慎阅读《隐私政策》(完整版)和《用户协议》（完整版）内的所有条款，帮助您了解："
                        + " 我们是如何收集个人信息、如何使用及储存个人信息以及您享有的相关权力。" + "\n\n"
                        + " 如您对以上协议存在任何疑问，均可通过 （QQ:100000000） 或发送邮件至 service@dictation.example与我们联系。"
                        + "\n\n"
                        + " 您勾选已阅读并点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。开始使用我们的产品和服务!");

        // 对面《隐私协议的超链接》
        sb.setSpan(new ClickableSpan() {
            // Opens MemberActivity with the policy page address in the "URL" extra, the key that
            // activity is expected to read.
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "《隐私政策》", Toast.LENGTH_SHORT).show();
                Log.i("《隐私政策》", "：点击");
                // 跳转打开指定的二级页面
                Intent intent = new Intent(context, MemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("URL", "https://www.dictation.example/privacy.html");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super first keeps the default link styling, and the two lines below then
                // replace its color and remove its underline.
                super.updateDrawState(ds);
                // 设置文件颜色
                ds.setColor(context.getResources().getColor(R.color.colorPrimary1));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, 45, 56, 0);

        // 对面《用户协议的超链接》
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "《用户协议》", Toast.LENGTH_SHORT).show();
                Log.i("《用户协议》", "：点击");
                // 跳转打开指定的二级页面
                Intent intent = new Intent(context, MemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("URL", "https://www.dictation.example/agreement.html");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置文件颜色
                ds.setColor(context.getResources().getColor(R.color.colorPrimary1));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, 57, 68, 0);

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // links would be drawn but would do nothing.
        tv_userAgreementPolicy_comment
                .setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the text as a Spannable so the clickable spans stay attached.
        tv_userAgreementPolicy_comment.setText(sb,
                TextView.BufferType.SPANNABLE);
        Button btn_userAgreementDialogCancel = (Button) contentView
                .findViewById(R.id.btn_userAgreementPolicyCancel);
        btn_userAgreementDialogCancel.setOnClickListener(onClickListener);
        return contentView;
    }

    /**
     * Created with cancelable false, so back presses and outside taps do not close it; only the
     * listener on the two buttons can.
     */
    public static void showUserAgreementDialog(Context context,
            View.OnClickListener onClickListener) {
        contentView = createUserAgreementView(context, onClickListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * 创建听写记录详情界面
     */
    public static View createDictationDetailView(Context context,
            View.OnClickListener onClickListener) {
        // Text comes from the static detail fields, so this method shows stale or null values
        // unless showDictationDetailDialog or the caller filled them first.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_dictation_detail, null);
        TextView tv_detailName = (TextView) contentView
                .findViewById(R.id.tv_dictation_detail_name);
        TextView tv_detailDate = (TextView) contentView
                .findViewById(R.id.tv_dictation_date);
        TextView tv_detailWordsCount = (TextView) contentView
                .findViewById(R.id.tv_dictation_words_count);
        TextView tv_detailCorrectRate = (TextView) contentView
                .findViewById(R.id.tv_dictation_correct_rate);
        TextView tv_errorFeedback = (TextView) contentView
                .findViewById(R.id.tv_dictation_error_feedback);

        tv_detailName.setText(detailName);
        tv_detailDate.setText(detailDate);
        tv_detailWordsCount.setText(wordsCount);
        tv_detailCorrectRate.setText(correctRate);
        tv_errorFeedback.setText(errorFeedback);

        Button btn_back = (Button) contentView
                .findViewById(R.id.btn_DialogDictationDetailBack);
        btn_back.setOnClickListener(onClickListener);
        return contentView;
    }

    /**
     * Formats the raw record values into the static detail fields, then builds and shows the
     * dialog, which the back button's listener has to close.
     */
    public static void showDictationDetailDialog(Context context, String name,
            String date, int wordsNumber, double correctRate,
            int errorFeedback, View.OnClickListener onClickListener) {
        detailName = name;
        detailDate = date;

        // For example 12 becomes "12个".
        DialogHelper.wordsCount = wordsNumber + "个";
        // Math.round returns a long, so dividing by 100 truncates: a rate of 0.85678 becomes 8568,
        // then 85, shown as "85%"; the rate is expected as a fraction between 0 and 1.
        DialogHelper.correctRate = ((int) (Math.round(correctRate * 10000) / 100)) + "%";
        // Only the value 1 means yes; 0 or any other number is shown as "否".
        if (errorFeedback == 1) {
            DialogHelper.errorFeedback = "是";
        } else {
            DialogHelper.errorFeedback = "否";
        }

        contentView = createDictationDetailView(context, onClickListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * 创建错词巩固设置界面
     */
    public static View createErrConsolidationView(Context context,
            View.OnClickListener onClickListener,
            View.OnClickListener apply,
            AdapterView.OnItemSelectedListener wordCountSpinnerListener) {
        // The cancel button takes onClickListener and the OK button takes apply, so applying the
        // chosen count and closing are handled separately.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_err_consolidation_set, null);

        // 设置按钮的监听
        Button btn_cancel = (Button) contentView
                .findViewById(R.id.btn_ErrConsolidationSetCancel);
        btn_cancel.setOnClickListener(onClickListener);

        Button btn_ok = (Button) contentView
                .findViewById(R.id.btn_ErrConsolidationSetOk);
        btn_ok.setOnClickListener(apply);

        // 错词巩固词量选择
        consolidationSpinner = contentView
                .findViewById(R.id.spinner_errConsoli_wordcnt);
        // Built from consolidationItems, so that field must hold the choices before this runs;
        // showErrConsolidationDialog sets it first.
        consolidationAdapter = new StringSpinnerAdapter(context,
                consolidationItems, "AudioSet");
        consolidationSpinner.setAdapter(consolidationAdapter);
        consolidationSpinner.setOnItemSelectedListener(wordCountSpinnerListener);

        return contentView;
    }

    /**
     * The selected count only reaches the caller through wordCountSpinnerListener; this class
     * keeps the spinner in consolidationSpinner but stores no selection.
     */
    public static void showErrConsolidationDialog(Context context,
            String[] wordCountItem, View.OnClickListener onClickListener,
            View.OnClickListener apply,
            AdapterView.OnItemSelectedListener wordCountSpinnerListener) {
        consolidationItems = wordCountItem;
        contentView = createErrConsolidationView(context, onClickListener,
                apply, wordCountSpinnerListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * 创建确认Dialog
     */
    public static View createDecideView(Context context, boolean showTitle,
            String title, String content, String cancel,
            View.OnClickListener cancelOnclickListener, String confirm,
            View.OnClickListener confirmOnclickListener) {
        // The title text is set whether or not showTitle hides it further down.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_decide, null);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) contentView
                .findViewById(R.id.tv_content);
        tv_content.setText(content);

        Button cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(cancelOnclickListener);

        Button confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        confirmButton.setText(confirm);
        confirmButton.setOnClickListener(confirmOnclickListener);

        // GONE rather than INVISIBLE, so a hidden title takes no space and the content moves up.
        if (showTitle)
            contentView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        else
            contentView.findViewById(R.id.tv_title).setVisibility(View.GONE);

        return contentView;
    }

    /**
     * Always shows the title and fixes the button labels to "取消" and "确定"; createDecideView can be
     * used for other labels.
     */
    public static void showDecideDialog(Context context, String title,
            String content, View.OnClickListener cancelOnclickListener,
            View.OnClickListener confirmOnclickListener) {

        contentView = createDecideView(context, true, title, content,
                "取消", cancelOnclickListener, "确定", confirmOnclickListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * 联系客服界面
     */
    public static View createContactServiceView(Context context,
            View.OnClickListener onClickListener) {
        // Back and confirm share one listener, so the caller must check the clicked view's id to
        // decide whether to act or just close.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_contact_customer_service, null);
        Button btn_contact_service_back = (Button) contentView
                .findViewById(R.id.btn_DialgContactCustomerServBack);
        btn_contact_service_back.setOnClickListener(onClickListener);

        Button btn_contact_service_confirm = (Button) contentView
                .findViewById(R.id.btn_DialgContactCustomerServConfirm);
        btn_contact_service_confirm.setOnClickListener(onClickListener);

        return contentView;
    }

    public static void showContactServiceDialog(Context context,
            View.OnClickListener onClickListener) {
        contentView = createContactServiceView(context, onClickListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * 音频设置界面
     */
    public static View createAudioSetView(Context context,
            View.OnClickListener onClickListener,
            View.OnClickListener apply,
            AdapterView.OnItemSelectedListener readCountListener,
            AdapterView.OnItemSelectedListener delayListener) {
        // Cancel takes onClickListener and OK takes apply; the spinner choices reach the caller
        // only through the two item-selected listeners.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_audio_set, null);

        // 设置按钮的监听
        Button btn_cancel = (Button) contentView
                .findViewById(R.id.btn_AudioSetCancel);
        btn_cancel.setOnClickListener(onClickListener);

        Button btn_ok = (Button) contentView
                .findViewById(R.id.btn_AudioSetOk);
        btn_ok.setOnClickListener(apply);

        // 读词次数选择
        readCountSpinner = contentView
                .findViewById(R.id.spinner_readcnt);

        delaySpinner = contentView
                .findViewById(R.id.spinner_delay);

        // Both adapters read readCountItems and delayItems, which showAudioSetDialog assigns
        // before calling this method.
        readCountAdapter = new StringSpinnerAdapter(context, readCountItems,
                "AudioSet");
        delayAdapter = new StringSpinnerAdapter(context, delayItems,
                "AudioSet");

        readCountSpinner.setAdapter(readCountAdapter);
        delaySpinner.setAdapter(delayAdapter);

        readCountSpinner.setOnItemSelectedListener(readCountListener);
        delaySpinner.setOnItemSelectedListener(delayListener);

        return contentView;
    }

    /**
     * Stores the two item arrays before building the view, because createAudioSetView reads them
     * from the static fields rather than from its parameters.
     */
    public static void showAudioSetDialog(Context context,
            String[] readCountItem, String[] delayItem,
            View.OnClickListener onClickListener,
            View.OnClickListener apply,
            AdapterView.OnItemSelectedListener readCountListener,
            AdapterView.OnItemSelectedListener delayListener) {
        readCountItems = readCountItem;
        delayItems = delayItem;
        contentView = createAudioSetView(context, onClickListener, apply,
                readCountListener, delayListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * Hint view whose single button closes the dialog itself; when finish is true it also ends the
     * activity, which requires context to be an Activity or the cast throws.
     */
    public static View createFinishHintView(final Context context,
            boolean showTitle, String title, String content,
            String btn_confirm,
            final boolean finish) {
        hintView = LayoutInflater.from(context).inflate(
                R.layout.dialog_hint, null);

        TextView tv_title = (TextView) hintView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) hintView.findViewById(R.id.tv_content);
        tv_content.setText(content);

        Button iknow = (Button) hintView.findViewById(R.id.btn_iknow);
        iknow.setText(btn_confirm);
        // The layout has a second button that these hint dialogs hide, leaving btn_iknow as the
        // only action.
        hintView.findViewById(R.id.btn_hint_ok).setVisibility(View.GONE);
        // The click closes whatever currentDialog holds at click time, not a dialog captured when
        // the view was built.
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                // dismissDialog runs even though the dialog was just dismissed, so that
                // currentDialog is cleared before the activity finishes.
                if (finish) {
                    dismissDialog();
                    ((Activity) context).finish();
                }
            }
        });

        // Title hiding works as in createDecideView; showHintDialog always passes false.
        if (showTitle)
            hintView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        else
            hintView.findViewById(R.id.tv_title).setVisibility(View.GONE);

        return hintView;
    }

    /**
     * 添加Dialog提示内容，设置确认按钮
     */
    public static View createHintView(Context context, boolean showTitle,
            String title, String content, String btn_confirm,
            View.OnClickListener confirmOnclickListener) {
        // Unlike createFinishHintView, the button does not dismiss anything by itself; closing is
        // left to the caller's listener.
        hintView = LayoutInflater.from(context).inflate(
                R.layout.dialog_hint, null);

        TextView tv_title = (TextView) hintView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) hintView.findViewById(R.id.tv_content);
        tv_content.setText(content);

        Button iknow = (Button) hintView.findViewById(R.id.btn_iknow);
        iknow.setText(btn_confirm);
        hintView.findViewById(R.id.btn_hint_ok).setVisibility(View.GONE);
        // With a null listener the button gets no handler, and since showConfirmHintDialog makes
        // the dialog non-cancelable, the caller has to dismiss it some other way.
        if (confirmOnclickListener != null)
            iknow.setOnClickListener(confirmOnclickListener);

        if (showTitle)
            hintView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        else
            hintView.findViewById(R.id.tv_title).setVisibility(View.GONE);

        return hintView;
    }

    /**
     * Shows an untitled hint with a "确定" button, skipping show() when the owning activity is
     * finishing.
     */
    public static void showHintDialog(Context context, String content,
            boolean finish) {
        hintView = createFinishHintView(context, false, null, content, "确定", finish);
        currentDialog = createDialog(context, hintView, false);

        // If getActivity finds no Activity it returns null and the call below throws; that
        // exception, and any thrown by show(), falls back to a toast with the same content.
        try {
            if (!getActivity(context).isFinishing()) {
                currentDialog.show();
            }
        } catch (Exception e) {
            Log.i("DialogUtil", "showHintDialog: " + e.toString());
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be cancelled, so confirmOnclickListener is the only way it closes.
     */
    public static void showConfirmHintDialog(Context context,
            boolean showTitle, String title, String content, String btn_confirm,
            View.OnClickListener confirmOnclickListener) {
        hintView = createHintView(context, showTitle, title,
                content, btn_confirm, confirmOnclickListener);
        currentDialog = createDialog(context, hintView, false);
        currentDialog.show();
    }

    /**
     * 模式说明dialog
     */
    public static View createModeDescriptionView(Context context,
            View.OnClickListener onClickListener) {
        // Only a back button is wired; the description text comes entirely from the layout.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_mode_description, null);
        Button btn_modeDescriptionBack = (Button) contentView
                .findViewById(R.id.btn_ModeDescriptionBack);
        btn_modeDescriptionBack.setOnClickListener(onClickListener);
        return contentView;
    }

    public static void showModeDescriptionDialog(Context context,
            View.OnClickListener onClickListener) {
        contentView = createModeDescriptionView(context, onClickListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * Unwraps a context until it reaches an Activity, returning null when the chain ends first.
     */
    public static Activity getActivity(Context context) {
        // A plain Context that is not a ContextWrapper has no base context to unwrap, so the
        // search stops here with null.
        if (!(context instanceof ContextWrapper)) return null;
        if (context instanceof Activity) return (Activity) context;
        // Each step moves one wrapper inward; for example a ContextThemeWrapper around an Activity
        // returns that Activity on the second call.
        return getActivity(((ContextWrapper) context).getBaseContext());
    }

    /**
     * 隐私政策权限申请弹窗
     */
    public static View createPermissionView(Context context,
            View.OnClickListener onClickListener, String content) {

        // Confirm and cancel share one listener, so the caller tells them apart by view id.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_permission_application, null);
        Button btn_permission_confirm = (Button) contentView
                .findViewById(R.id.btn_permission_confirm);
        btn_permission_confirm.setOnClickListener(onClickListener);
        Button btn_permission_cancel = (Button) contentView
                .findViewById(R.id.btn_permission_cancel);
        btn_permission_cancel.setOnClickListener(onClickListener);
        TextView tv_permission_title = (TextView) contentView
                .findViewById(R.id.tv_permission_title);
        // The title is always "权限申请"; only the body text changes with content.
        tv_permission_title.setText("权限申请");
        TextView tv_permission_content = (TextView) contentView.findViewById(R.id.tv_permission_content);
        tv_permission_content.setText(content);

        return contentView;
    }

    public static void showPermissionDialog(Context context,
            View.OnClickListener onClickListener, String content) {
        contentView = createPermissionView(context, onClickListener, content);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * 识字卡音频介绍弹窗
     */
    public static View createAudioIntroView(Context context,
            View.OnClickListener onClickListener) {

        // Only a back button is wired; the text comes from the layout.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_pinyinpaper_audio_introductions, null);
        Button btn_pinyinpaperAudioIntroBack = (Button) contentView
                .findViewById(R.id.btn_PinyinpaperAudioIntroBack);
        btn_pinyinpaperAudioIntroBack.setOnClickListener(onClickListener);

        return contentView;
    }

    public static void showAudioIntroDialog(Context context,
            View.OnClickListener onClickListener) {
        contentView = createAudioIntroView(context, onClickListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * 识字卡名画册设置
     */
    public static View createPinyinNameView(Context context,
            View.OnClickListener cancelListener,
            View.OnClickListener saveListener) {
        // Only the cancel button gets cancelListener; the OK button, the return button, both
        // checkboxes and the name row all report to saveListener, which must branch on view id.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_pinyinpaper_name_set, null);
        Button btn_Pinyinpaper_name_set_ok = contentView.findViewById(R.id.btn_Pinyinpaper_name_set_ok);
        Button btn_Pinyinpaper_name_set_cancel = contentView.findViewById(R.id.btn_Pinyinpaper_name_set_cancel);
        LinearLayout ll_logo_hint = contentView.findViewById(R.id.ll_logo_hint);
        LinearLayout ll_top_logo = contentView.findViewById(R.id.ll_top_logo);
        LinearLayout ll_bottom_logo = contentView.findViewById(R.id.ll_bottom_logo);
        CheckBox checkBox_delete_logo = contentView.findViewById(R.id.checkBox_delete_logo);
        CheckBox checkBox_add_logo = contentView.findViewById(R.id.checkBox_add_logo);

        Button btn_pinyin_set_name_return = contentView.findViewById(R.id.btn_pinyin_set_name_return);
        LinearLayout ll_Pinyinpaper_name_set = contentView.findViewById(R.id.ll_Pinyinpaper_name_set);
        LinearLayout ll_advanced_setting = contentView.findViewById(R.id.ll_advanced_setting);
        LinearLayout ll_Pinyinpaper_name_set_cancel = contentView.findViewById(R.id.ll_Pinyinpaper_name_set_cancel);

        // The logo hint and both logo rows start hidden; only saveListener, through the checkbox
        // clicks, can bring them back.
        ll_logo_hint.setVisibility(View.GONE);
        ll_top_logo.setVisibility(View.GONE);
        ll_bottom_logo.setVisibility(View.GONE);

        btn_Pinyinpaper_name_set_ok.setOnClickListener(saveListener);
        btn_Pinyinpaper_name_set_cancel.setOnClickListener(cancelListener);
        btn_pinyin_set_name_return.setOnClickListener(saveListener);

        checkBox_delete_logo.setOnClickListener(saveListener);
        checkBox_add_logo.setOnClickListener(saveListener);

        ll_Pinyinpaper_name_set.setOnClickListener(saveListener);

        // The advanced settings block and the extra cancel row are hidden on creation.
        ll_advanced_setting.setVisibility(View.GONE);
        ll_Pinyinpaper_name_set_cancel.setVisibility(View.GONE);

        return contentView;
    }

    /**
     * 随机模式设置
     */
    public static View createRandomModeView(Context context,
            View.OnClickListener onClickListener, View.OnClickListener applyListener,
            AdapterView.OnItemSelectedListener fromLessonSelectListener,
            AdapterView.OnItemSelectedListener toLessonSelectListener,
            AdapterView.OnItemSelectedListener wordCountSelectListener) {
        // Cancel takes onClickListener and OK takes applyListener; the three spinner choices reach
        // the caller only through their item-selected listeners.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_random_mode_set, null);

        Button btn_cancel = contentView.findViewById(R.id.btn_RandomModeSetCancel);
        btn_cancel.setOnClickListener(onClickListener);

        Button btn_ok = contentView.findViewById(R.id.btn_RandomModeSetOk);
        btn_ok.setOnClickListener(applyListener);

        // 生字课选择
        lessonFromSpinner = (Spinner) contentView
                .findViewById(R.id.spinner_randomMode_lessonNo_from);
        lessonToSpinner = (Spinner) contentView
                .findViewById(R.id.spinner_randomMode_lessonNo_to);

        wordCountSpinner = (Spinner) contentView
                .findViewById(R.id.spinner_randomMode_wordcnt);
        // All three adapters read the static item arrays, so showRandomModeDialog has to assign
        // them first; nothing here keeps the from lesson at or below the to lesson.
        lessonFromAdapter = new StringSpinnerAdapter(context,
                lessonFromItems, "AudioSet");
        lessonToAdapter = new StringSpinnerAdapter(context,
                lessonToItems, "AudioSet");
        wordCountAdapter = new StringSpinnerAdapter(context, wordCountItems,
                "AudioSet");

        lessonFromSpinner.setAdapter(lessonFromAdapter);
        lessonToSpinner.setAdapter(lessonToAdapter);
        wordCountSpinner.setAdapter(wordCountAdapter);

        lessonFromSpinner
                .setOnItemSelectedListener(fromLessonSelectListener);
        lessonToSpinner
                .setOnItemSelectedListener(toLessonSelectListener);
        wordCountSpinner
                .setOnItemSelectedListener(wordCountSelectListener);

        return contentView;
    }

    /**
     * 识字卡名画册Dialog
     */
    public static void showPinyinNameDialog(Context context,
            View.OnClickListener cancelListener, View.OnClickListener saveListener) {
        // Unlike the other settings dialogs, no static fields are set first because the name view
        // takes all of its content from the layout.
        contentView = createPinyinNameView(context, cancelListener, saveListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }

    /**
     * Stores the three item arrays in the static fields before building the view, since
     * createRandomModeView reads them from there.
     */
    public static void showRandomModeDialog(Context context,
            String[] lessonFromItem, String[] lessonToItem, String[] wordCntItems,
            View.OnClickListener onClickListener, View.OnClickListener applyListener,
            AdapterView.OnItemSelectedListener fromLessonSelectListener,
            AdapterView.OnItemSelectedListener toLessonSelectListener,
            AdapterView.OnItemSelectedListener wordCountSelectListener) {
        lessonFromItems = lessonFromItem;
        lessonToItems = lessonToItem;
        wordCountItems = wordCntItems;

        contentView = createRandomModeView(context,
                onClickListener, applyListener, fromLessonSelectListener,
                toLessonSelectListener, wordCountSelectListener);
        currentDialog = createDialog(context, contentView, false);
        currentDialog.show();
    }
}
