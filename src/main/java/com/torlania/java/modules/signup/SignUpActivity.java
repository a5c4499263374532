package com.torlania.java.modules.signup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sign-up screen (bare here; the account issue fills it).
 */
public class SignUpActivity extends AppCompatActivity {
}
