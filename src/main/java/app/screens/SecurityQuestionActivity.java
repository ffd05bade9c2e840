/*
 * Password recovery screen. The question field opens a dialog listing the questions from
 * resources. Confirm compares the trimmed answer typed in with the stored question_answer. A match
 * opens WholeDirectLumiActivity, passing the locked package name through, and closes this screen;
 * any other answer shows a toast.
 */
package app.screens;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.lock.ui.TextChoiceAdapter;
import app.lockui.PasswordDialogHolder;
import base.BaseActivity;
import com.applock.pro.filemanager.five.R;
import common.AppPrefs;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.WholeDirectLumiActivity;

/**
 * Password recovery by security question: the user picks the question and types its answer; the
 * stored answer lets the user create a new password.
 */
public class SecurityQuestionActivity extends BaseActivity implements View.OnClickListener {

    public TextView valueView;
    public EditText answerEdit;
    public List<String> options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_question);
        options = Arrays.asList(getResources().getStringArray(R.array.security_questions));
        valueView = findViewById(R.id.question_value);
        // Shows the first question until another is picked; the array must not be empty or get(0)
        // throws.
        valueView.setText(options.get(0));
        valueView.setOnClickListener(this);
        answerEdit = findViewById(R.id.question_answer);
        findViewById(R.id.question_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.question_value) {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            TextChoiceAdapter adapter = new TextChoiceAdapter(options);
            list.setAdapter(adapter);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(list).create();
            // The listener is attached only after the dialog is built, because it is given that
            // dialog.
            adapter.listener = new PasswordDialogHolder(this, dialog);
            dialog.show();
            return;
        }
        // Only the question field and the confirm button have this listener, so any other click is
        // a confirm.
        String answer = answerEdit.getText().toString().trim();
        // An empty answer is refused before the comparison, so a blank field never passes, even
        // when no answer has been stored.
        if (!answer.isEmpty() && answer.equals(AppPrefs.getInstance().prefs.getString("question_answer", ""))) {
            Intent intent = new Intent(this, WholeDirectLumiActivity.class);
            // 2 when unlock_mode is true, otherwise 1.
            intent.putExtra("password_create+mode", AppPrefs.getInstance().prefs.getBoolean("unlock_mode", false) ? 2 : 1);
            intent.putExtra("lock_package_name", getIntent().getStringExtra("lock_package_name"));
            // Tells the next screen it was opened from the forgot-password flow.
            intent.putExtra("lock_from", "lock_from_forgot_activity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // finish removes this screen, so Back does not return to the question.
            finish();
        } else {
            Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
        }
    }
}
