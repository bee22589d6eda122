/*
 * Shows a bottom navigation bar built from AppInitializer.controller.navItems and handles push
 * messages carried in the intent's extras. onCreate adds the tabs, subscribes to router updates
 * and then calls afterCreate. Each onResume handles any pending push extras before calling
 * afterResume. Tab icons load in the background, and the selection listener is installed only
 * after that stream completes. Subscriptions are disposed in onDestroy.
 */
package it.belrolix.base.feature.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem

import common.BaseActivity

import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView

import dialog.Dialogs

import io.reactivex.Observable

import it.groupintown.android.R
import it.belrolix.base.AppInitializer
import it.belrolix.base.network.services.account.model.TabElement

import subscription.DisposableHolder

import navigation.FragmentOpener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MainActivity : BaseActivity(), Consumer<Any?> {
    lateinit var navView: BottomNavigationView
        private set
    /**
     * Cleared on every onPause, so anything added here lasts only while the activity is in the
     * foreground.
     */
    private var pauseDisposables = DisposableHolder()
    var fragmentOpener = FragmentOpener(this)
        private set
    private val disposables = CompositeDisposable()
    private val tabDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navView = findViewById(R.id.nav_view)
        progress = findViewById(R.id.progress)
        // Router updates are subscribed on the io scheduler and delivered to accept on the main
        // thread.
        disposables.add(router.updates().observe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this))
        setupTabs()
        afterCreate()
    }

    /**
     * indice is the tab's position in navItems, which is also its menu item id, so the matching
     * menu item can be found when the bitmap arrives.
     */
    data class TabIcon(val tab: TabElement, val bitmap: Bitmap, val indice: Int)

    private fun handlePushIntent() {
        val pushUrl = intent.getStringExtra("PUSH_PARAM_URL")
        val pushTitle = intent.getStringExtra("PUSH_PARAM_TITLE")
        val pushBody = intent.getStringExtra("PUSH_PARAM_BODY")
        /**
         * No body opens the URL directly if there is one. A body with a URL shows a dialog whose
         * action opens it in tab0. A body without a URL shows a plain message.
         */
        if (pushBody.isNullOrEmpty()) {
            if (pushUrl != null) {
                router.open(pushUrl)
            }
        } else {
            if (pushUrl != null) {
                val firstTabTag = "tab0"
                Dialogs.showMessageWithAction(this, pushTitle, pushBody) { _, _ ->
                    fragmentOpener.open(false, pushUrl, firstTabTag, pushTitle)
                }
            } else {
                Dialogs.showMessage(this, pushTitle, pushBody)
            }
        }
        /**
         * Removing the extras keeps a later onResume from handling the same push again.
         */
        intent.removeExtra("PUSH_PARAM_URL")
        intent.removeExtra("PUSH_PARAM_TITLE")
        intent.removeExtra("PUSH_PARAM_BODY")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handlePushIntent reads getIntent in onResume, so the new intent must be stored here for
        // its extras to be seen.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        handlePushIntent()
        afterResume()
    }
    override fun onPause() {
        super.onPause()
        pauseDisposables.clear()
    }
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        tabDisposables.dispose()
    }

    private fun setupTabs() {
        // The menu item id and order both equal the index in navItems, which the selection
        // listener relies on.
        AppInitializer.controller.navItems.forEachIndexed { index, tab ->
            navView.menu.add(0, index, index, tab.titolo)
        }
        tabDisposables.add(
            // Tab icons are downloaded one after another on the io scheduler
            Observable.fromIterable(AppInitializer.controller.navItems.withIndex()).switchMap {
                // get() blocks the io thread until the bitmap is ready. An error becomes an empty
                // stream, so one failed icon does not end the whole stream.
                Observable.fromCallable { TabIcon(it.value, Glide.with(applicationContext).asBitmap().load(it.value.icona).submit().get(), it.index) }
                    .onErrorResumeNext(Observable.empty())
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ tabIcon ->
                navView.menu.getItem(tabIcon.indice).icon = BitmapDrawable(resources, tabIcon.bitmap)
            }, {
                // A tab whose icon fails to load simply keeps no icon
            }, {
                // Installed only on completion, after every icon has been tried.
                navView.setOnItemSelectedListener { item: MenuItem ->
                    val selectedTab: TabElement = AppInitializer.controller.navItems[item.itemId]
                    selectedTab.openFragment(this, true, item.itemId, item.itemId == 0, selectedTab.titolo)
                    true
                }
                // Selecting item 0 fires the listener, which opens the first tab.
                navView.selectedItemId = 0
            }))
    }

    override fun accept(value: Any?) {

    }
}
