package com.torlania.java.modules.course.compiler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The playground screen. A program's run button starts it with the extras "language" and
 * "program.id".
 */
public class CompilerActivity extends AppCompatActivity {
}
