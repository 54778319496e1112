package base;

import e.i_2;

/** The common base of the app's AppCompat screens. */
public class BaseActivity extends i_2 {
}
