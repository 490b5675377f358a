/*
 * Shows a list of strings as pages in a ViewPager, one page per string, each inflated from the
 * pageritem layout with the string as its text. instantiateItem adds the page to the pager and
 * returns the view itself as the page's key. isViewFromObject then compares by identity, and
 * destroyItem removes that same view. The casts expect pageritem's root to be a RelativeLayout.
 */
package com.torvivan.hindisms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

class TextPagerAdapter extends PagerAdapter {
	Context context;
	LayoutInflater inflater;
    ArrayList<String >items;
    ArrayList<String> labels;
	public TextPagerAdapter(DisplaySMSInDetails displaySMSInDetails,
                            ArrayList<String> items) {
		String colors[]={ "#BEA336", "#7D6B22","#BEA336" ,
		 "#80241E"  ,     "#BB3626"  ,         "#80241E"    ,
		"#256DA4"       ,   "#164A70"       ,   "#256DA4"  ,
		 "#134826" ,
		        "#0F7233", "#134826" , "#393185", "#312A60", "#393185", "#831F53", "#B62B76", "#831F53", "#D77C2D"
		        ,"#AC621F" , "#D77C2D" , "#0B3622" , "#135E3C" , "#0B3622" , "#5C7480" , "#324852" , "#5C7480" ,
		 "#7F2D84" ,   "#994491"  ,     "#7F2D84"   ,
		 "#164A70",      "#256DA4"       ,   "#164A70"   ,  "#5DB139"   ,
		 "#467F30"   ,  "#5DB139"   ,
		 "#80241E"     ,     "#CA5245",
		 "#80241E"      ,
		 "#56698F",      "#25334D" ,
		 "#56698F"    ,
		        "#745A1B", "#C99E2F", "#745A1B", "#A72F25", "#822F1E", "#A72F25",
		 "#0E2F40",
		 "#1C6386",      "#0E2F40",      "#D52C32" ,     "#852421",
		 "#D52C32",
		        "#064A2A", "#077D47", "#064A2A","#D6388B", "#8D1E57", "#D6388B","#467E2F"};
		// The DisplaySMSInDetails argument is kept as the context that supplies the inflater in
		// instantiateItem.
		this.context = displaySMSInDetails;
		this.items=items;
		this.labels = labels;
	}

	@Override
	public int getCount() {
		// There is one page per string; an empty list gives no pages.
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View v;

		inflater = (LayoutInflater) container.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		// The inflater used is the one from the stored context, which replaces the lookup from the
		// container above.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// attachToRoot is false, and the view is added to the pager explicitly afterwards. The
			// container is passed so the layout's parameters are resolved against the pager.
			v = inflater.inflate(R.layout.pageritem, ((ViewPager) container),
					false);

			TextView textView = v
					.findViewById(R.id.pageritem);
			textView.setText(items.get(position));




		((ViewPager) container).addView(v);

		// This view is the key the pager later passes to isViewFromObject and destroyItem.
		return v;
	}

	// Removes the page view from the pager
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((RelativeLayout) object);
	}

}
