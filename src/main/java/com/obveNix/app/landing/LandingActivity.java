/*
 * Hosts the landing navigation graph. It inflates the data-bound layout and finds the
 * NavController of the navLandingHost container. It then wires the binding's navigation view to
 * it, so selecting an item navigates to the matching destination and the selection follows the
 * current destination.
 */
package com.obveNix.app.landing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.obveNix.R;
import com.obveNix.databinding.ActivityLandingBinding;

public class LandingActivity extends AppCompatActivity {

    private ActivityLandingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing);
        // This must run after setContentView, because the controller is looked up in the inflated
        // view tree.
        NavController navController = Navigation.findNavController(this, R.id.navLandingHost);
        NavigationUI.setupWithNavController(binding.navigation, navController);
    }
}
