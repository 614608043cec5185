package com.zenbelia.petonline.activity;

/**
 * The plain activity with status bar tinting and stack registration that the sign-in and most
 * detail screens extend; all of it is BaseActivity's.
 */
public class StatusBarActivity extends BaseActivity {
}
