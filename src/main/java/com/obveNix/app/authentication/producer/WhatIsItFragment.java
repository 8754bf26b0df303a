/*
 * Shows an info screen built around a WebView with three actions: back and skip both pop the
 * navigation back stack, while proceed launches CoProducerPrimaryFormActivity and finishes the
 * host activity. The binding is set in onCreateView and the NavController in onViewCreated, and
 * both run before onActivityCreated wires the listeners.
 */
package com.obveNix.app.authentication.producer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obveNix.Core.CoProducer.CoProducerPrimaryFormActivity;
import com.obveNix.R;
import com.obveNix.databinding.FragmentWhatIsItBinding;

/**
 * A simple {@link Fragment} subclass.
 */
public class WhatIsItFragment extends Fragment {

    private FragmentWhatIsItBinding binding;
    /**
     * Resolved from the fragment's root view in onViewCreated, and both the back and the skip
     * handlers depend on it.
     */
    private NavController navController;

    public WhatIsItFragment() {
        // Required empty public constructor
    }

    private void onBackClicked(View view) {
        navController.popBackStack();
    }

    /**
     * Skip behaves exactly like back, since it only pops the current destination.
     */
    private void onSkipClicked(View view) {
        navController.popBackStack();
    }

    /**
     * Finishing the host activity removes it from the task, so pressing back in the new activity
     * does not return here.
     */
    private void onProceedClicked(View view) {
        startActivity(new Intent(getActivity(), CoProducerPrimaryFormActivity.class));
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.appBar.tvTitleAppbar.setText("Info");
        binding.appBar.profileEditButton.setVisibility(View.GONE);
        binding.appBar.backButton.setOnClickListener(view -> {
            onBackClicked(view);
        });
        // The screen's text comes from a remote page loaded into the WebView rather than from
        // local layout resources.
        binding.webView.loadUrl("https://api-p.app.example/api/v1/what-is-it/");
        binding.skipButton.setOnClickListener(view -> {
            onSkipClicked(view);
        });
        binding.proceedButton.setOnClickListener(view -> {
            onProceedClicked(view);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_what_is_it, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findNavController walks up from this view to its navigation host, so the view must sit
        // inside a NavHostFragment.
        navController = Navigation.findNavController(view);
    }
}
