package com.talvirel.methodisthymnbook.posts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.PostDetailBaseBinding
import app.hymn.viewmodel.HymnViewModel
import app.posts.FetchPostByIdCoroutine
import app.posts.ImportantTopicSubscription
import app.posts.NativeAdLoader
import app.posts.NavigateUpListener
import app.posts.PostDetailsImageLoader
import app.posts.PostIdCollector
import app.posts.PostViewModel
import app.posts.ReflectionTopicSync
import app.posts.ShareContainerReveal
import app.settings.SettingsViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.talvirel.MethodistHymnBookOffline.R
import kotlinx.coroutines.launch

/**
 * Post details screen: shows the current post of the shared PostViewModel, a native ad, and the
 * share row; keeps the post-topic subscriptions in step with the settings.
 */
class FragmentPostDetails : Fragment() {

    lateinit var binding: PostDetailBaseBinding
    val postViewModel: PostViewModel by activityViewModels()
    /**
     * This holds the Lazy itself rather than the view model. Its value is read only in
     * onCreateView, when the fragment is attached to its activity.
     */
    val detailsViewModel = activityViewModels<SettingsViewModel>()
    private val hymnViewModel: HymnViewModel by activityViewModels()

    /** Set once the view is destroyed, so a late ad is dropped. */
    var viewDestroyed = false

    /** The native ad now shown, destroyed when replaced or when the view goes. */
    var disposable: NativeAd? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_details, container, false)
        binding.setPost(postViewModel)
        binding.setHeader(detailsViewModel.value)
        binding.setViewModel(hymnViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Reset because the fragment outlives its view: returning from the back stack builds a new
        // view after onDestroyView set this to true.
        viewDestroyed = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A post notification opens this screen with the post's document id (HistoryDao.pendingIntentPost);
        // that post is then fetched into currentPost.
        arguments?.getString("docId")?.let { FetchPostByIdCoroutine(postViewModel, it).invokeSuspend() }
        view.findViewById<View>(R.id.goBack).setOnClickListener(NavigateUpListener(this))
        // Each task gets its own coroutine in the view's scope, so a long one does not hold up the
        // others, and all are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PostDetailsImageLoader(this@FragmentPostDetails).run() }
        viewLifecycleOwner.lifecycleScope.launch { ShareContainerReveal(this@FragmentPostDetails).reveal() }
        viewLifecycleOwner.lifecycleScope.launch { NativeAdLoader(this@FragmentPostDetails).refreshAd() }
        viewLifecycleOwner.lifecycleScope.launch { PostIdCollector(this@FragmentPostDetails).collect() }
        viewLifecycleOwner.lifecycleScope.launch { ImportantTopicSubscription(this@FragmentPostDetails).run() }
        viewLifecycleOwner.lifecycleScope.launch { ReflectionTopicSync(this@FragmentPostDetails).sync() }
    }

    override fun onDestroyView() {
        // Flag first, then destroy and clear the ad, so nothing keeps the old view's ad once the
        // view is gone.
        viewDestroyed = true
        disposable?.destroy()
        disposable = null
        super.onDestroyView()
    }
}
