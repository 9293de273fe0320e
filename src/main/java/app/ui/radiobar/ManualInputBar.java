/*
 * A RadioBarItem for entering two ids by hand: its expanded area holds two text fields, pre-filled
 * from the given ConfigModel. isInvalid requires both fields to be exactly 16 characters after
 * trimming, and getConfigModel builds a fresh ConfigModel from the trimmed texts and keeps it as
 * the item's model.
 */
package app.ui.radiobar;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.debug.tools.model.ConfigModel;

import java.util.List;

public class ManualInputBar extends RadioBarItem {

    public ManualInputBar(Context context, RadioGroup radioGroup, ConfigModel configModel,
                          List<ConfigModel> configModels) {
        super(context, radioGroup, configModel, configModels);
        setTitle("手动输入");
        // A fixed id, because the row's click handler checks this view in the RadioGroup by its
        // id.
        this.setId(666666_99);
    }

    @Override
    public void bindViews(RadioGroup radioGroup, ConfigModel configModel, List<ConfigModel> configModels) {
        // Runs from the RadioBarItem constructor, before this class's constructor body.
        // super.bindViews sets expandLayout and configModel, which the lines below use.
        super.bindViews(radioGroup, configModel, configModels);
        // The fields go into expandLayout, so they are visible only while this bar is checked.
        inflate(getContext(), LayoutRes.layout_rit_preview_input, expandLayout);
        EditText et_aid = findViewById(ResourceIds.rit_detail_et_aid);
        EditText et_cid = findViewById(ResourceIds.rit_detail_et_cid);
        if (this.configModel != null) {
            et_aid.setText(configModel.getAid());
            et_cid.setText(configModel.getCid());
        }
    }

    @Override
    public boolean isInvalid() {
        EditText et_aid = findViewById(ResourceIds.rit_detail_et_aid);
        EditText et_cid = findViewById(ResourceIds.rit_detail_et_cid);
        // An aid of " 1234567890abcdef " passes, because it has 18 characters but 16 after
        // trimming; text with 15 characters after trimming fails.
        String aid = et_aid.getText().toString();
        String cid = et_cid.getText().toString();

        // The length check uses trimmed text, and getConfigModel() stores the trimmed text.
        return TextUtils.isEmpty(aid) || TextUtils.isEmpty(cid)
                || TextUtils.getTrimmedLength(aid) != 16
                || TextUtils.getTrimmedLength(cid) != 16;
    }

    public void clearInputs() {
        EditText et_aid = findViewById(ResourceIds.rit_detail_et_aid);
        EditText et_cid = findViewById(ResourceIds.rit_detail_et_cid);

        // Clears the text in place through each field's Editable.
        et_aid.getEditableText().clear();
        et_cid.getEditableText().clear();
    }

    @Override
    public ConfigModel getConfigModel() {
        EditText et_aid = findViewById(ResourceIds.rit_detail_et_aid);
        EditText et_cid = findViewById(ResourceIds.rit_detail_et_cid);
        // Replaces the stored model on every call, so the last call decides what configModel
        // holds.
        configModel = new ConfigModel(et_aid.getText().toString().trim(), et_cid.getText().toString().trim());
        return configModel;
    }

    @Override
    public String getImageMode() {
        // Manual input has no image mode, so an empty string is returned.
        return "";
    }
}
