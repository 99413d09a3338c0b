package android.calltech.com.fragments.signin

import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentEnterPasswordBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Second sign-in step: the password LoginActivity sends with the checked email.
 */
class EnterPasswordFragment : BaseFragment() {

    private var binding: FragmentEnterPasswordBinding? = null

    /** The password as typed; read by LoginActivity when Done is pressed. */
    val password: String?
        get() = binding?.etpassword?.text?.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEnterPasswordBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
