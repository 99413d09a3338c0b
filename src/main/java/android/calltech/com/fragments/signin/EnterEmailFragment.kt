package android.calltech.com.fragments.signin

import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentEnterEmailBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * First sign-in step: the email that LoginActivity checks.
 */
class EnterEmailFragment : BaseFragment() {

    private var binding: FragmentEnterEmailBinding? = null

    /** The email as typed, trimmed; read by LoginActivity when Done is pressed. */
    val email: String?
        get() = binding?.etEmail?.text?.toString()?.trim()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEnterEmailBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
