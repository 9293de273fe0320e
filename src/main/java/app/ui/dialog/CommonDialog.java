/*
 * A base confirm dialog built on a fixed layout with a title, an icon, positive and negative
 * buttons, and an optional content panel inflated from a ViewStub using a layout id given by the
 * subclass. onCreate finds the views, fills them from the public title, text and icon fields, then
 * wires both buttons to the DialogActionListener. show re-runs refreshViews, so fields changed
 * after creation still reach the screen. Neither button dismisses the dialog by itself, outside
 * touches are ignored and back presses do nothing, so closing is left to the listener or the
 * caller.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StyleRes;

public class CommonDialog extends Dialog {

    /**
     * Callbacks for the two buttons; they run on each click, and the dialog stays open unless the
     * callback dismisses it.
     */
    public interface DialogActionListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public Button negativeButton;

    public Button positiveButton;
    public TextView titleView;
    public ImageView iconView;
    public DialogActionListener listener;
    public String title;
    public String positiveText;
    public String negativeText;
    /**
     * Both -1 defaults mean unset: a contentLayoutId of 0 or below skips the ViewStub, and an
     * iconRes of -1 hides the icon.
     */
    public int contentLayoutId = -1;
    public int iconRes = -1;
    public View contentView;

    public CommonDialog(Context context, int contentLayoutId) {
        super(context, StyleRes.custom_dialog);
        this.contentLayoutId = contentLayoutId;
    }

    public View getContentView() {
        return contentView;
    }

    public CommonDialog setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * Needs bindViews to have run first, because both buttons are used without null checks. The
     * listener is read at click time, so setListener may be called after creation.
     */
    public final void bindClickListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
    }

    /**
     * A null or empty title hides the title view, and empty button texts fall back to fixed
     * default labels.
     */
    public final void refreshViews() {
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        if (positiveButton != null) {
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.setText(positiveText);
            } else {
                positiveButton.setText("确定");
            }
        }
        if (negativeButton != null) {
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setText(negativeText);
            } else {
                negativeButton.setText("取消");
            }
        }
        if (iconView != null) {
            if (iconRes != -1) {
                iconView.setImageResource(iconRes);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    public final void bindViews() {
        negativeButton = findViewById(ResourceIds.negative);
        positiveButton = findViewById(ResourceIds.positive);
        titleView = findViewById(ResourceIds.title);
        iconView = findViewById(ResourceIds.image);
        // A ViewStub can be inflated only once, so this runs only from onCreate; contentView stays
        // null when no layout id was given.
        if (contentLayoutId > 0) {
            ViewStub stub = findViewById(ResourceIds.content_panel);
            stub.setLayoutResource(contentLayoutId);
            contentView = stub.inflate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_common_layout);
        setCanceledOnTouchOutside(false);
        // Order matters: the views must be found before refreshViews and bindClickListeners use
        // them.
        bindViews();
        refreshViews();
        bindClickListeners();
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show creates the dialog on its first call, so onCreate has run by this point;
        // later calls still refresh the views from the current field values.
        refreshViews();
    }

    /**
     * Replaces the default back handling with nothing, so the back key leaves the dialog open.
     */
    @Override
    public void onBackPressed() {

    }
}
