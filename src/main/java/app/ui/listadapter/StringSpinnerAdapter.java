/*
 * Supplies spinner rows from a fixed string array, drawing both the closed spinner and its
 * drop-down list as black text at size 16 on the platform's built-in layouts. The tab type given
 * at construction sets the typeface for every row: bold for "HomeTab", normal for "AudioSet", and
 * for any other value whatever the inflated or recycled view already had.
 */
package app.ui.listadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class StringSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * The same array handed to the superclass; row text is read from here by index, so it must
     * cover every position the spinner asks for.
     */
    public String[] items;
    public String mTabType;
    public Context context;//上下文

    public StringSpinnerAdapter(Context context, String[] objects, String tabType)
    {
        super(context, android.R.layout.simple_spinner_item, objects);
        this.context=context;
        this.items=objects;
        this.mTabType = tabType;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        if (convertView==null)
        {
            LayoutInflater inflater=LayoutInflater.from(this.context);
            convertView=inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent,false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(this.items[position]);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        // mTabType must be non-null because equals is called on it; a value other than the two
        // checked leaves the typeface untouched.
        if(mTabType.equals("HomeTab"))
        {
            tv.setTypeface(null, Typeface.BOLD);   //Textview设置粗体
        }
        else if(mTabType.equals("AudioSet"))
        {
            tv.setTypeface(null, Typeface.NORMAL);   //Textview设置非粗体
        }
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused as it is, so its typeface carries over when the tab type
        // matches neither branch.
        if (convertView==null)
        {
            LayoutInflater inflater=LayoutInflater.from(this.context);
            convertView=inflater.inflate(android.R.layout.simple_spinner_item, parent,false);
        }
        TextView tv=(TextView)convertView.findViewById(android.R.id.text1);
        tv.setText(this.items[position]);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        if(mTabType.equals("HomeTab"))
        {
            tv.setTypeface(null, Typeface.BOLD);   //Textview设置粗体
        }
        else if(mTabType.equals("AudioSet"))
        {
            tv.setTypeface(null, Typeface.NORMAL);   //Textview设置非粗体
        }
        return convertView;
    }
}
