/*
 * Shows an invite screen whose close button pops the back stack of the profile navigation host,
 * returning to the previous destination.
 */
package com.selnera.core.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.selnera.core.R
import com.selnera.core.databinding.FragmentInviteBinding

class InviteFragment: Fragment(),
    View.OnClickListener {

    private lateinit var binding: FragmentInviteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_invite, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.closeBtn) {
            // Looks up the controller by host id in the activity, so this fragment only works
            // inside that host; findNavController throws if no controller is found there.
            val controller = Navigation.findNavController(requireActivity(), R.id.profile_nav_fragment)
            controller.popBackStack()
        }
    }

}
