/*
 * Builds two three-step guides for a Fragment, the home guide and the study guide. Each step is
 * added through builder.c with a block that sets a guide layout, margins and other values, then
 * ends in .a(). Every step except the last study step also names a target view id. Once all steps
 * are in, both functions run the same closing calls, with builder.f() coming last, so steps must
 * be added before it.
 */
package com.app.hongxinglin.app.guide

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.app.hongxinglin.R
import k.n.a.a
import k.n.a.b.b
import k.n.a.d.b
import k.n.a.d.c

/**
 * The object holds no fields, and each call keeps its builder in a local value, so neither guide
 * carries state into the next call.
 */
object GuideManager {

    /**
     * 首页引导页
     */
    fun showHomeGuide(fragment: Fragment) {

        val builder = a.a(fragment)
        //首页引导图
        builder.c {
            // The steps are added in call order, so reordering these blocks reorders the guide;
            // the view ids used must exist in the fragment's layout.
            b.a().apply {
                e(R.id.study_layout)
                g(R.layout.guide_home_1)
                d(k.n.a.c.a(4f.b(), 4f.b(), 6f))
                c(2f.b())
                b(k.n.a.b.a.f_2.a(k.n.a.b.a.g_2))
                f(k.n.a.b.c(16.c(), 6.c()))
            }.a()
        }
        builder.c {
            b.a().apply {
                e(R.id.main)
                g(R.layout.guide_home_2)
                d(k.n.a.c.a(4f.b(), 4f.b(), 6f))
                c(8f.b())
                b(k.n.a.b.a.f_2.a(k.n.a.b.a.g_2))
                f(k.n.a.b.c(leftMargin = 8.c()))
            }.a()
        }
        builder.c {
            b.a().apply {
                e(R.id.home_title_divider)
                g(R.layout.guide_home_3)
                d(k.n.a.c.a(4f.b(), 4f.b(), 6f))
                c(8f.b())
                b(k.n.a.b.a.f_2.a(k.n.a.b.a.b))
                f(k.n.a.b.c(leftMargin = (-60).c()))
            }.a()
        }
        // Both functions share this closing order: a(true), the overlay colour, two empty
        // callbacks, and then f(), which comes only after every step has been added.
        builder.a(true)
        // The string is ARGB, with alpha 0x80 over black, which gives a half-transparent black.
        builder.b(Color.parseColor("#80000000"))
        builder.e { }
        builder.d { }
        builder.f()

    }



    /**
     * 学习页引导
     */
    fun showStudyGuide(fragment: Fragment) {
        val builder = a.a(fragment)
        builder.c {
            b.a().apply {
                e(R.id.collect)
                g(R.layout.guide_study_1)
                d(k.n.a.c.a(4f.b(), 4f.b(), 6f))
                c(2f.b())
                b(k.n.a.b.a.f_2.a(k.n.a.b.a.g_2))
                f(k.n.a.b.c(leftMargin = 16.c(), bottomMargin = 16.c()))
            }.a()
        }
        builder.c {
            b.a().apply {
                e(R.id.ic_text_size)
                g(R.layout.guide_study_2)
                d(k.n.a.c.a(4f.b(), 4f.b(), 6f))
                c(2f.b())
                b(k.n.a.b.a.c.a(k.n.a.b.a.g_2))
                f(k.n.a.b.c(rightMargin = 16.c()))
            }.a()
        }
        // Unlike the other steps, this block names no view id through e(...). It sets only a
        // layout and margins, including a top margin of 350.
        builder.c {
            b.a().apply {
                g(R.layout.guide_study_3)
                c(2f.b())
                b(k.n.a.b.a.f_2.a(k.n.a.b.a.h_2))
                f(k.n.a.b.c(leftMargin = 16.c(), topMargin = 350.c()))
            }.a()
        }
        builder.a(true)
        builder.b(Color.parseColor("#80000000"))
        builder.e { }
        builder.d { }
        builder.f()
    }
}
