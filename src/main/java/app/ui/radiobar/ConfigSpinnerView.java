/*
 * A foldable list of one ConfigItem's children, where each row shows the child's title and a
 * selected or unselected mark. Clicking a configurable row opens a dialog chosen by the child's
 * type: a ValueEditDialog for type 1, with fields from buildInfoPairs, otherwise a
 * RadioSwitchDialog. On confirm, the new value is written into the ConfigItem, saved through
 * ConfigStore only when it differs from the value held before the dialog opened, and the row's
 * mark is recomputed with isItemChecked. resetWith reuses the view for another item, and fold
 * changes are written back into the item.
 */
package app.ui.radiobar;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.ui.dialog.CommonDialog;
import app.ui.dialog.RadioSwitchDialog;
import app.ui.dialog.ValueEditDialog;
import app.debug.tools.model.ConfigItem;
import app.debug.tools.data.ConfigStore;

import com.bytedance.tools.ui.view.FoldSpinnerView;

import java.util.ArrayList;
import java.util.List;

public class ConfigSpinnerView extends FoldSpinnerView {

    public ConfigItem configItem;
    public Context context;

    public ConfigSpinnerView(Context context, String title, ConfigItem configItem, boolean isFold) {
        super(context, title, isFold);
        this.configItem = configItem;
        this.context = context;
        buildItemViews();
    }

    private void buildItemViews() {
        // Rows are added after whatever children the view already holds; resetWith keeps the first
        // child and rebuilds every row after it.
        for (int i = 0; i < configItem.getChildren().size(); i++) {
            ConfigItem item = configItem.getChildren().get(i);
            View itemView = LayoutInflater.from(context).inflate(LayoutRes.layout_text_item_image, this, false);
            ((TextView) itemView.findViewById(ResourceIds.item_title)).setText(item.getTitle());
            if (isItemChecked(item)) { //配置选择了
                ((ImageView) itemView.findViewById(ResourceIds.tt_item_select_img)).setImageResource(DrawableRes.item_select);
            } else {
                ((ImageView) itemView.findViewById(ResourceIds.tt_item_select_img)).setImageResource(DrawableRes.item_unselect);
            }
            // A null listener keeps non-configurable rows inert, while their mark still reflects
            // the stored value.
            if (item.isConfigurable()) { //如果是可配置的，则可以点击
                itemView.setOnClickListener(new ItemClickListener(this, item, itemView));
            } else {
                itemView.setOnClickListener(null);
            }
            addView(itemView);
        }
        applyFoldState();
    }

    /**
     * Maps a config id to label/value pairs for ValueEditDialog. Id 8 splits the value on commas,
     * so "31.2,121.5" gives Latitude 31.2 and Longitude 121.5, "31.2" leaves Longitude empty, and
     * an empty value leaves both empty. Ids 10, 13 and 18 give one pair holding the raw value,
     * which may be null; any other id gives an empty list and so a dialog with no fields.
     */
    public final List<Pair<String, String>> buildInfoPairs(int status, String value) {
        List<Pair<String, String>> items = new ArrayList<>();
        switch (status) {
            case 8:
                String dot[] = TextUtils.isEmpty(value) ? null : value.split(",");
                String latitude = "";
                String longitude = "";
                if (dot != null) {
                    latitude = dot.length > 0 ? dot[0] : "";
                    longitude = dot.length > 1 ? dot[1] : "";
                }
                items.add(new Pair<String, String>("Latitude", latitude));
                items.add(new Pair<String, String>("Longitude", longitude));
                break;
            case 10:
                items.add(new Pair<>("IMEI", value));
                break;
            case 13:
                items.add(new Pair<>("OAID", value));
                break;
            case 18:
                items.add(new Pair<>("MAC", value));
                break;
        }
        return items;
    }

    public void resetWith(String title, ConfigItem item, boolean isFold) {
        configItem = item;
        setIsFold(isFold);
        setTitleText(title);
        int childCount = this.getChildCount();
        // Walks backwards so each removal does not shift the indices still to visit, and stops at
        // index 1 to leave child 0 in place before the rows are rebuilt for the new item.
        for (int i = childCount - 1; i >= 1; i--) {
            removeView(getChildAt(i));
        }
        buildItemViews();
    }

    /**
     * Type 0 counts as checked only for the exact value "1". Type 1 is checked when any
     * comma-separated part is non-empty and not the literal "null": "null,null" and "" give false,
     * while ",5" gives true. Every other type is unchecked.
     */
    public final boolean isItemChecked(ConfigItem item) {
        if (item.getType() == 0) {
            return "1".equals(item.getValue());
        } else if (item.getType() == 1) {
            String[] items = item.getValue() != null ? item.getValue().split(",") : null;
            if (items != null && items.length != 0) {
                for (String spinnerInfo : items) {
                    if (!"null".equals(spinnerInfo) && !TextUtils.isEmpty(spinnerInfo)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onFoldChanged(boolean isFold) {
        // Keeps the item's fold flag in step with the view.
        configItem.setFold(isFold);
    }

    private class ItemClickListener implements OnClickListener {

        private final ConfigItem item;
        private final View itemView;
        private final ConfigSpinnerView spinner;

        ItemClickListener(ConfigSpinnerView spinner, ConfigItem item, View itemView) {
            this.spinner = spinner;
            this.item = item;
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            CommonDialog dialog;
            // The dialog follows the item type: type 1 edits the values as text, and every other
            // type is an on/off choice set from whether the value is "1".
            if (item.getType() == 1) {
                dialog = new ValueEditDialog(spinner.getSpinnerContext(spinner));
                ((ValueEditDialog) dialog).setItems(spinner.getInfoPairs(spinner, item.getConfigId(), item.getValue()));
            } else {
                dialog = new RadioSwitchDialog(spinner.getSpinnerContext(spinner));
                ((RadioSwitchDialog) dialog).setSwitchOn("1".equals(item.getValue()));
            }
            // Captured before the dialog can change the item, so the confirm handler can tell
            // whether anything changed.
            String previousValue = item.getValue();

            dialog.setTitleText(item.getTitle());
            dialog.setListener(new ItemSelectCallback(this, dialog, previousValue));
            dialog.show();
        }

        private class ItemSelectCallback implements CommonDialog.DialogActionListener {

            private final ItemClickListener clickListener;
            private final CommonDialog dialog;
            private final String previousValue;

            ItemSelectCallback(ItemClickListener clickListener, CommonDialog dialog, String previousValue) {
                this.clickListener = clickListener;
                this.dialog = dialog;
                this.previousValue = previousValue;
            }

            @Override
            public void onPositiveClick() {
                if (dialog instanceof RadioSwitchDialog) {
                    // The switch writes "1" or "0" and the edit dialog writes the comma-joined
                    // fields, so the value is non-null before the comparison below.
                    clickListener.item.setValue(((RadioSwitchDialog) dialog).isSwitchOn() ? "1" : "0");
                } else if (dialog instanceof ValueEditDialog) {
                    clickListener.item.setValue(((ValueEditDialog) dialog).getInputValues());
                }
                //更新
                if (!clickListener.item.getValue().equals(previousValue)) {
                    // Saving and redrawing the mark happen only on a real change; confirming "1"
                    // on an item that already held "1" writes nothing.
                    ConfigStore.saveConfig(spinner.getSpinnerContext(spinner), clickListener.item.getConfigId(), clickListener.item.getValue());

                    //更新 UI
                    if (spinner.isItemSelected(spinner, clickListener.item)) {
                        ((ImageView) clickListener.itemView.findViewById(ResourceIds.tt_item_select_img)).setImageResource(DrawableRes.item_select);
                    } else {
                        ((ImageView) clickListener.itemView.findViewById(ResourceIds.tt_item_select_img)).setImageResource(DrawableRes.item_unselect);
                    }
                }
                // Dismissed after every positive click, changed or not; a negative click only
                // dismisses and leaves the item untouched.
                dialog.dismiss();
            }

            public void onNegativeClick() {
                dialog.dismiss();
            }
        }
    }

    /**
     * Static accessors that the inner listener classes use to reach this spinner's context and
     * helpers.
     */
    public static Context getSpinnerContext(ConfigSpinnerView spinner) {
        return spinner.context;
    }

    public static List<Pair<String, String>> getInfoPairs(ConfigSpinnerView spinner, int status, String value) {
        return spinner.buildInfoPairs(status, value);
    }

    public static boolean isItemSelected(ConfigSpinnerView spinner, ConfigItem item) {
        return spinner.isItemChecked(item);
    }
}
