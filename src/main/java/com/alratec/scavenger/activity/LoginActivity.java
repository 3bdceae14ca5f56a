/*
 * Hosts the login screens in one placeholder container, starting with LoginFragment and rebuilding
 * screens by hand instead of using a back stack. A back press from signup or phone verification
 * goes to login, and from terms it goes to signup and shows the two header views again.
 */
package com.alratec.scavenger.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alratec.scavenger.R;
import com.alratec.scavenger.databinding.ActivityLoginBinding;
import com.alratec.scavenger.fragment.LoginFragment;
import com.alratec.scavenger.fragment.PhoneVerificationFragment;
import com.alratec.scavenger.fragment.SignupFragment;
import com.alratec.scavenger.fragment.TermsConditionsFragment;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    ImageView imageView;
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_login);
        // Kept so onBackPressed can make these views visible again when leaving the terms screen.
        imageView = findViewById(R.id.oct1);
        textView = findViewById(R.id.oct2);


        // The fragment is replaced without a back stack, so back navigation is handled by hand in
        // onBackPressed. A recreated activity keeps the screen its fragment manager restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.placeholder,new LoginFragment()).commit();
        }

    }


    @Override
    public void onBackPressed() {
        // No branch matches LoginFragment or other fragments, and super is not called, so a back
        // press there does nothing and the activity stays open.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.placeholder);
        if (f instanceof SignupFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.placeholder,new LoginFragment()).commit();
        }
        else if(f instanceof PhoneVerificationFragment){
            getSupportFragmentManager().beginTransaction().replace(R.id.placeholder,new LoginFragment()).commit();
        }
        else if(f instanceof TermsConditionsFragment){
            getSupportFragmentManager().beginTransaction().replace(R.id.placeholder,new SignupFragment()).commit();
            // These views are set back to visible only on the path from terms to signup.
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

}
