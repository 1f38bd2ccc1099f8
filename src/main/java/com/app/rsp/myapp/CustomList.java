/*
 * Adapter that builds list rows from five parallel arrays. The row count comes from web, and
 * getView fills one R.layout.list_view row per index with four texts and one image resource.
 */
package com.app.rsp.myapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomList extends ArrayAdapter<String> {
	
private final Activity context;
private final String[] web;
private final String[] price;
private final Integer[] imageId;
private final String[] buttonId;
private final String[] bonusId;

/**
 * Only web is handed to ArrayAdapter, so getCount follows its length. price, imageId, buttonId and
 * bonusId must each have at least as many entries, or getView indexes past their ends.
 */
public CustomList(Activity context, String[] web, String[] price, Integer[] imageId, String[] buttonId,
		              String[] bonusId) {
	super(context, R.layout.list_view, web);
	this.context = context;
	this.web = web;
	this.price = price;
	this.imageId = imageId;
	this.buttonId = buttonId;
	this.bonusId = bonusId;
}
@Override

public View getView(int position, View view, ViewGroup parent) {
	LayoutInflater inflater = context.getLayoutInflater();
	View rowView = inflater.inflate(R.layout.list_view, null, true);
	 
	TextView txtTitle = (TextView) rowView.findViewById(R.id.simpletextView3);
	TextView textTitle1 = (TextView) rowView.findViewById(R.id.flak_count);
	ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView2);
	TextView button = (TextView) rowView.findViewById(R.id.blejbutton2);
	TextView bonus = (TextView) rowView.findViewById(R.id.bonustextView);
	
	txtTitle.setText(web[position]);
	textTitle1.setText(price[position]);
	imageView.setImageResource(imageId[position]);
	button.setText(buttonId[position]);
	bonus.setText(bonusId[position]);
	
	return rowView;
	}
}
