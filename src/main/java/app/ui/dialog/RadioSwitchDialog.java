/*
 * A CommonDialog whose content is a two-option RadioGroup. switchOn decides which option show()
 * checks, and isSwitchOn reads the user's current choice back from the group.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public class RadioSwitchDialog extends CommonDialog {

    public boolean switchOn = false;
    public RadioGroup radioGroup;

    public RadioSwitchDialog(Context context) {
        super(context, LayoutRes.dialog_content_radio_switch_layout);
    }

    private void bindRadioGroup() {
        radioGroup = findViewById(ResourceIds.radio_group);
    }

    public void setSwitchOn(boolean on) {
        this.switchOn = on;
    }

    public boolean isSwitchOn() {
        // Reports the group's live state, not switchOn, and returns false before onCreate has
        // bound the group.
        return radioGroup != null && radioGroup.getCheckedRadioButtonId() == ResourceIds.open;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindRadioGroup();
    }

    @Override
    public void show() {
        // super.show triggers onCreate on the first call, so radioGroup is bound here. Every show
        // resets the checked option from switchOn.
        super.show();
        if (radioGroup != null) {
            if (switchOn) {
                radioGroup.check(ResourceIds.open);
            } else {
                radioGroup.check(ResourceIds.close);
            }
        }
    }
}
