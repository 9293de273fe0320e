/*
 * A selectable row for a RadioGroup, made of a title, a RadioButton and an expandable area that
 * subclasses fill with their own inputs. The constructor inflates the shared row layout and calls
 * the overridable bindViews, which finds the views, hides the expand area and stores the models.
 * Clicking anywhere on the row checks its button and asks the group to check this row's id.
 * setChecked shows or hides the expand area together with the button state, and subclasses supply
 * validation, the resulting ConfigModel and an image mode.
 */
package app.ui.radiobar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.debug.tools.model.ConfigModel;

import java.util.List;

public abstract class RadioBarItem extends LinearLayout {

    public RadioGroup radioGroup;
    public RadioButton radioButton;
    public ConfigModel configModel;
    public List<ConfigModel> configModels;

    public LinearLayout expandLayout;
    public TextView titleView;

    public RadioBarItem(Context context, RadioGroup radioGroup, ConfigModel configModel,
                        List<ConfigModel> configModels) {
        super(context);
        inflate(context, LayoutRes.radio_bar_item, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // bindViews is overridable and called from here, so subclass overrides run before the
        // subclass's own field initialisers and constructor body; they can rely only on what
        // super.bindViews sets.
        bindViews(radioGroup, configModel, configModels);
    }

    public void bindViews(RadioGroup radioGroup, ConfigModel configModel, List<ConfigModel> configModels) {
        this.radioGroup = radioGroup;
        this.titleView = findViewById(ResourceIds.radio_bar_title);
        this.radioButton = findViewById(ResourceIds.radio_bar_button);
        this.expandLayout = findViewById(ResourceIds.radio_bar_expand);
        // Starts collapsed; only setChecked(true) opens it.
        expandLayout.setVisibility(GONE);
        this.configModel = configModel;
        this.configModels = configModels;

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRadioButton(RadioBarItem.this).setChecked(true);
                // RadioGroup.check works by this view's id, so each item needs its own id, as
                // ManualInputBar sets one.
                getRadioGroup(RadioBarItem.this).check(getId());
            }
        });
    }

    public void setChecked(boolean checked) {
        expandLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        radioButton.setChecked(checked);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public static RadioButton getRadioButton(RadioBarItem radioBarItem) {
        return radioBarItem.radioButton;
    }

    public static RadioGroup getRadioGroup(RadioBarItem radioBarItem) {
        return radioBarItem.radioGroup;
    }

    public abstract boolean isInvalid();

    public abstract ConfigModel getConfigModel();

    public abstract String getImageMode();
}
