/*
 * Displays a web page in a WebView with JavaScript enabled, loading the address held in the
 * companion's shared url; an empty url loads nothing. When a page finishes, the WebViewClient puts
 * that page's title in the toolbar. The WebChromeClient drives a progress bar that shows while
 * loading and hides at 100. Because url lives in the companion, it has to be set before the
 * fragment's view is created, and every instance reads the same value.
 */
package com.galrelor.wolmobile2.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.WebFragmentBinding
import delegates.FragmentViewBindingDelegate

class WebFragment : ToolbarFragment() {

    private val binding by FragmentViewBindingDelegate(WebFragmentBinding::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.web_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBar.progress = 0

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                setToolbarTitle(this@WebFragment, view?.title.orEmpty())
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress callbacks can still arrive after the fragment's view is gone, so the
                // method returns early and never touches binding then.
                if (isViewDestroyed) {
                    return
                }
                // Shows the bar again when a new load begins after an earlier load hid it at 100.
                if (newProgress < 100 && binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        if (url.isNotEmpty()) {
            binding.webView.loadUrl(url)
        }
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this fragment; the
         * legal and privacy rows set it before they open this page.
         */
        @JvmStatic
        var url: String = ""
    }
}
