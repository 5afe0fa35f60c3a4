/*
 * Fills a BreadcrumbsView's drawing fields: dot and separator colors, oval drawables, dot radius,
 * dot border size and separator height. One init uses only the app's default color, drawable and
 * dimension resources. The other reads the same values from XML attributes, falls back to those
 * defaults one attribute at a time, and also reads the step count. The two overloads assign
 * different drawables for visited ovals.
 */
package com.ixtevan.zenbenix.widget.progressbar;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixtevan.zenbenix.R;

final class PropertiesHelper {
    /**
     * Used when no attribute set is available; nSteps is not touched here, so it keeps whatever
     * value the view already holds.
     */
    static void init(BreadcrumbsView breadcrumbs) {
        breadcrumbs.visitedStepBorderDotColor = ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_visited_step_border_dot_color);
        breadcrumbs.visitedStepFillDotColor = ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_visited_step_fill_dot_color);
        breadcrumbs.nextStepBorderDotColor = ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_next_step_border_dot_color);
        breadcrumbs.nextStepFillDotColor = ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_next_step_fill_dot_color);
        breadcrumbs.visitedStepSeparatorColor = ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_visited_step_separator_color);
        breadcrumbs.nextStepSeparatorColor = ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_next_step_separator_color);
        breadcrumbs.nextStepSeparatorColor = ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_next_step_separator_color);
        breadcrumbs.nextOvalGrayResource=R.drawable.bg_class_oval_white;
        breadcrumbs.visitedOvalGrayResource=R.drawable.bg_class_oval_orange;
        breadcrumbs.radius = breadcrumbs.getResources().getDimensionPixelSize(R.dimen.def_radius_dot);
        breadcrumbs.sizeDotBorder = breadcrumbs.getResources().getDimensionPixelSize(R.dimen.def_size_dot_border);
        breadcrumbs.heightSeparator = breadcrumbs.getResources().getDimensionPixelSize(R.dimen.def_height_separator);
    }
    static void init(BreadcrumbsView breadcrumbs, AttributeSet attrs) {

        // Resolves the attributes against the view's theme with no default style attribute or
        // style resource, so only values from attrs and the theme apply.
        TypedArray a = breadcrumbs.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BreadcrumbsView, 0, 0);

        try {
            // indices into R.styleable.BreadcrumbsView
            breadcrumbs.nSteps = a.getInt(5, 0);

            // A missing step attribute reads as the fallback 0 and aborts construction with this
            // exception.
            if (breadcrumbs.nSteps == 0) {
                throw new IllegalStateException("You must set a number of steps. Use 'numberOfSteps' attribute to supply a value greater than 1");
            }
            breadcrumbs.nextOvalGrayResource=R.drawable.bg_class_oval_white;
            breadcrumbs.visitedOvalGrayResource=R.drawable.bg_member_class_oval;
            // Each getColor or getDimensionPixelSize call falls back to the matching resource
            // default when its attribute is absent; for example, when the attribute at index 6 is
            // not set, radius becomes the pixel size of def_radius_dot.
            breadcrumbs.visitedStepBorderDotColor = a.getColor(9, ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_visited_step_border_dot_color));
            breadcrumbs.visitedStepFillDotColor = a.getColor(10, ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_visited_step_fill_dot_color));
            breadcrumbs.nextStepBorderDotColor = a.getColor(2, ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_next_step_border_dot_color));
            breadcrumbs.nextStepFillDotColor = a.getColor(3, ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_next_step_fill_dot_color));
            breadcrumbs.visitedStepSeparatorColor = a.getColor(11, ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_visited_step_separator_color));
            breadcrumbs.nextStepSeparatorColor = a.getColor(4, ContextCompat.getColor(breadcrumbs.getContext(), R.color.def_next_step_separator_color));
            breadcrumbs.radius = a.getDimensionPixelSize(6, breadcrumbs.getResources().getDimensionPixelSize(R.dimen.def_radius_dot));
            breadcrumbs.sizeDotBorder = a.getDimensionPixelSize(7, breadcrumbs.getResources().getDimensionPixelSize(R.dimen.def_size_dot_border));
            breadcrumbs.heightSeparator = a.getDimensionPixelSize(0, breadcrumbs.getResources().getDimensionPixelSize(R.dimen.def_height_separator));

        } finally {
            // Recycling in finally returns the TypedArray even when the step check throws.
            a.recycle();
        }
    }
}
