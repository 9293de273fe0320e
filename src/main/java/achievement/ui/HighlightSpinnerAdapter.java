/*
 * Spinner adapter that renders each entry of the given string array as 16sp black text, both in
 * the closed spinner and in its drop-down list. Each view method reuses a passed-in row view when
 * there is one, otherwise inflates the platform's standard spinner layout, then fills
 * android.R.id.text1 from items by position. The tabName given at construction picks bold text for
 * "HomeTab" and normal text for "AudioSet".
 */
package achievement.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class HighlightSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * Spinner配置适配器(重写系统的ArrayAdapter类):
     * 设置Spinner列表中每行的显示内容
     */
    public Context context;
    public String[] items;
    /**
     * Compared with equals in both view methods, so it must not be null. Values other than the two
     * handled ones leave the typeface as the row view already has it.
     */
    public String tabName;

    public HighlightSpinnerAdapter(Context context, String[] items, String tabName) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.context = context;//上下文
        this.items = items;//Spinner中显示的内容
        this.tabName = tabName;//标识哪个Tab
    }

    /**
     * 作用：创建并填充Spinner内容列表项
     * @param position：内容条目位置
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its text, size, colour and, for the two known tab
        // names, typeface are set again here.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        // 设置字体大小
        float textSize = 16;
        textView.setTextSize(textSize);
        textView.setTextColor(Color.BLACK);

        // 根据tabName设置字体样式
        if (tabName.equals("HomeTab")){
            textView.setTypeface(null, Typeface.BOLD); // 主页为粗体
        }else if (tabName.equals("AudioSet")){
            textView.setTypeface(null, Typeface.NORMAL); // 语音设置界面为正常字体
        }

        return view;
    }

    /**
     * 作用：创建并填充Spinner显示项
     * @param position:条目位置
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(items[position]);

        // 设置字体大小
        float textSize = 16;
        textView.setTextSize(textSize);
        textView.setTextColor(Color.BLACK);

        // 根据tabName设置字体样式
        if (tabName.equals("HomeTab")){
            textView.setTypeface(null, Typeface.BOLD); // 主页为粗体
        }else if (tabName.equals("AudioSet")){
            textView.setTypeface(null, Typeface.NORMAL); // 语音设置界面为正常字体
        }

        return view;
    }
}
