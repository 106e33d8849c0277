/*
 * Builds a NavbarView inside a Robolectric activity from an attribute set made in code. It checks
 * that the view takes its title and right-hand texts, their colours and its height from those
 * attributes. It also checks that the back-arrow layout stands on the left when no left icon is
 * given.
 */
package com.seltatra.scaffold.navbar

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.seltatra.record.scaffold.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavbarViewTest {

    @Test
    fun readsTitleRightTextColoursAndHeightFromXml() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.scaffold_title_text, "项目设置")
            .addAttribute(R.attr.scaffold_title_text_color, "#FF333333")
            .addAttribute(R.attr.scaffold_right_text, "保存")
            .addAttribute(R.attr.scaffold_right_text_color, "#FFFF0000")
            .addAttribute(android.R.attr.layout_height, "60dp")
            .build()
        val navbar = NavbarView(activity, attrs)

        val title = navbar.findViewById<TextView>(R.id.tv_navbar_title)
        val right = navbar.findViewById<TextView>(R.id.tv_navbar_right_text)
        assertEquals("项目设置", title.text.toString())
        assertEquals(0xFF333333.toInt(), title.currentTextColor)
        assertEquals("保存", right.text.toString())
        assertEquals(0xFFFF0000.toInt(), right.currentTextColor)
        // The 60dp height ends up as the view's minimum height in pixels, so the expected value
        // scales with the emulated screen density; at density 1 it is 60.
        assertEquals((60 * activity.resources.displayMetrics.density).toInt(), navbar.minHeight)
        // no left icon given: the default back layout stands on the left
        assertNotNull(navbar.navbarLeftLayoutView?.findViewById<ImageView>(R.id.iv_navbar_back))
    }
}
