/*
 * Runs a puzzle screen where the user fills letters into a ChallengeView and each entered letter
 * is both saved and submitted. On every letter the view's full text goes to SharedPreferences, a
 * sparkle animation plays over the letter, and a lowercased, space-free copy goes to the
 * activity-scoped MainViewModel. The saved text is put back into the view each time the view is
 * created. Injection in onAttach must come before onViewCreated, because the lazy view model needs
 * the injected factory. Challenge results from the view model are only logged, and user stats
 * update the ticket count.
 */
package com.selnera.core.ui.profile

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.emoji.text.EmojiCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.selnera.core.R
import com.selnera.core.databinding.FragmentChallengeBinding
import com.selnera.core.model.Message
import com.selnera.core.model.Resource
import com.selnera.core.model.UserStats
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.util.hideSoftKeyboard
import com.selnera.core.widget.ChallengeView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChallengeFragment : Fragment(), View.OnClickListener, ChallengeView.ChallengeViewListener {

    companion object {

        /**
         * EmojiCompat.get() throws if EmojiCompat has not been initialized, so this companion must
         * not be loaded before that.
         */
        @JvmStatic
        private val emojiCompat = EmojiCompat.get()

        /**
         * Built once when the companion loads, each entry run through EmojiCompat.process, and
         * handed to the view as its codes; the " " entries are processed like any other.
         */
        @JvmStatic
        private val solutionCodes: ArrayList<CharSequence> = arrayListOf(
            emojiCompat.process("👩‍🚀"),
            emojiCompat.process("🚀"),
            emojiCompat.process("🧪"),
            emojiCompat.process(" "),
            emojiCompat.process("🧲"),
            emojiCompat.process(" "),
            emojiCompat.process("🧬"),
            emojiCompat.process("❄️"),
            emojiCompat.process("🌞"),
            emojiCompat.process(" "),
            emojiCompat.process("☘️"),
            emojiCompat.process("☄️"),
            emojiCompat.process("🌍"),
            emojiCompat.process("🦋"),
            emojiCompat.process("🌩️"),
            emojiCompat.process("🔥"),
            emojiCompat.process(" "),
            emojiCompat.process("🐝"),
            emojiCompat.process("📡"),
            emojiCompat.process(" "),
            emojiCompat.process("🌷"),
            emojiCompat.process("✨"),
            emojiCompat.process("🧩"),
            emojiCompat.process(" "),
            emojiCompat.process("⛱️"),
            emojiCompat.process("🌋"),
            emojiCompat.process("💡"),
            emojiCompat.process("⚙️"),
            emojiCompat.process("🎈"),
            emojiCompat.process("💖"),
            emojiCompat.process("⭐"),
            emojiCompat.process("⚜️")
        )
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var binding: FragmentChallengeBinding

    /**
     * Scoped to the activity, so fragments of the same activity share one MainViewModel; first
     * access needs viewModelFactory already injected.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }


    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the injected fields are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_challenge, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnClickListener(this)
        binding.howToBtn.setOnClickListener(this)

        binding.challengeView.setListener(this)
        binding.challengeView.setSolution(getString(R.string.challenge_solution))
        binding.challengeView.setCodes(solutionCodes)

        // Reads back the text stored under the same key by onLetterEntered; a missing or null
        // value becomes an empty string.
        val challengeText = sharedPreferences.getString("com.selnera.core.CHALLENGE_TEXT", "") ?: ""

        binding.challengeView.setText(challengeText)

        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed and never
        // touch a stale binding.
        mainViewModel.challengeLiveData.observe(viewLifecycleOwner, Observer<Resource<Message>> { resource ->
            onChallengeUpdate(resource)
        })

        mainViewModel.userStatsData.observe(viewLifecycleOwner, Observer<UserStats> { stats ->
            bindUserStats(stats)
        })
    }

    override fun onClick(v: View?) {
        // Back finishes the whole activity rather than popping this fragment.
        if (v == binding.backBtn) {
            requireActivity().finish()
        } else if (v == binding.howToBtn) {
            ChallengeHowToPlayDialogFragment().show(requireFragmentManager(), "HOW_TO_PLAY")
        }
    }


    /**
     * Called by ChallengeView for each letter entered.
     */
    override fun onLetterEntered(view: View, letter: String, centerX: Float, centerY: Float) {

        requireActivity().hideSoftKeyboard()

        val magicSparkle = binding.magicSparkle
        // Centers the sparkle on the letter, e.g. centerX 300 with width 80 gives translationX
        // 260.
        magicSparkle.translationX = centerX - (magicSparkle.width / 2f)
        magicSparkle.translationY = centerY - (magicSparkle.height / 2f)
        val magicSparkleAnim = (magicSparkle.drawable as AnimationDrawable)
        // Stopping and going back to frame 0 restarts the animation from its start when letters
        // come quickly.
        if(magicSparkleAnim.isRunning()) {
            magicSparkleAnim.stop()
        }
        magicSparkleAnim.selectDrawable(0)
        magicSparkleAnim.start()

        val text = binding.challengeView.getText()

        // Stores the raw text, spaces and case kept, so it is shown as typed when restored.
        sharedPreferences.edit().putString("com.selnera.core.CHALLENGE_TEXT", text).apply()

        // Normalizes the answer, e.g. "Ab C" becomes "abc"; it is submitted after every letter,
        // even while incomplete.
        val challenge = text.lowercase().replace(" ", "")

        mainViewModel.submitChallenge(challenge)
    }

    private fun onChallengeUpdate(resource: Resource<Message>) {
        Log.d("ChallengeFragment", "onChallengeUpdate: resource=$resource")
    }

    /**
     * Shows the ticket count as text and is public, so it can be called from outside the observer.
     */
    fun bindUserStats(userStats: UserStats) {
        binding.ticketCountTxt.setText(userStats.ticketCount.toString())
    }

}
