package com.wellarix.co.tech.zcxy.pub;

import android.support.v4.app.Fragment;

/**
 * Base of the app's tab fragments. MainActivity and SecondActivity add them to the support
 * FragmentManager; the fragments use only the plain support Fragment API.
 */
public class BaseFragmentZCXY extends Fragment {
}
