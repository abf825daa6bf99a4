/*
 * Feedback form with a description field and a contact field, a black-titled top bar whose left
 * button closes the screen, and a submit button wired through the OnClick binding. Submission only
 * checks that at least one field has non-whitespace text; it then shows a confirmation toast and
 * finishes, and this class passes the entered text nowhere.
 */
package app.com.dictionary.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.chinese.dictionary.R;

import app.com.dictionary.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.editDes)
    EditText editDes;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.back_black, R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            // Only both fields blank after trimming is rejected; for example an empty description
            // with a phone number of "123" is accepted.
            if (des.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(activity, "未输入评价及联系方式", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "已提交", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
