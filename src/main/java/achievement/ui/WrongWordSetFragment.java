/*
 * A BaseFragment subclass that is declared a click listener and adds no members of its own.
 */
package achievement.ui;

import android.view.View;

import app.base.BaseFragment;

public class WrongWordSetFragment extends BaseFragment implements View.OnClickListener {

}
