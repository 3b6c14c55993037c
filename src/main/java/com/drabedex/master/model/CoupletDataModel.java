/*
 * Carries a couplet entry with left, middle and right titles plus a body, a background color and
 * an image size, read from JSON by Gson or from a Parcel. The title and body getters turn null or
 * empty values into an empty string, and the image size getters turn them into a decoded default.
 * getBackgroundColor returns the stored value unchanged. There are no setters, so values come only
 * from deserialization.
 */
package com.drabedex.master.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import unnamed.MissingIdText;

public class CoupletDataModel implements Parcelable {
	@SerializedName("rightTitle")
	private String rightTitle;

	@SerializedName("leftTitle")
	private String leftTitle;

	@SerializedName("midTitle")
	private String midTitle;

	@SerializedName("backgroundColor")
	private String backgroundColor;


	@SerializedName("body")
	private String body;

	@SerializedName("imageWidth")
	private String imageWidth;

	@SerializedName("imageHeight")
	private String imageHeight;


	/**
	 * Gson creates instances through this constructor and then fills the fields by their
	 * serialized keys.
	 */
	public CoupletDataModel() {}

	/**
	 * May return null when the key was missing from the JSON.
	 */
	public String getBackgroundColor(){
		return backgroundColor;
	}

	public String getBody(){
		if (!TextUtils.isEmpty(body)){
			return body;
		}else {
			return "";
		}
	}

	/**
	 * Both null and empty values trigger the fallback.
	 */
	public String getImageHeight(){
		if (!TextUtils.isEmpty(imageHeight)){
			return imageHeight;
		}else {
			return MissingIdText.decode("FQ==");
		}
	}

	public String getImageWidth(){
		if (!TextUtils.isEmpty(imageWidth)){
			return imageWidth;
		}else {
			return MissingIdText.decode("FQ==");
		}
	}
	public String getLeftTitle(){
		if (!TextUtils.isEmpty(leftTitle)){
			return leftTitle;
		}else {
			return "";
		}
	}

	public String getMidTitle(){
		if (!TextUtils.isEmpty(midTitle)){
			return midTitle;
		}else {
			return "";
		}
	}
	public String getRightTitle(){
		if (!TextUtils.isEmpty(rightTitle)){
			return rightTitle;
		}else {
			return "";
		}
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads in this same order, starting with rightTitle rather than
		// leftTitle, so both sides must change together.
		dest.writeString(rightTitle);
		dest.writeString(leftTitle);
		dest.writeString(midTitle);
		dest.writeString(backgroundColor);
		dest.writeString(body);
		dest.writeString(imageWidth);
		dest.writeString(imageHeight);
	}

	public CoupletDataModel(Parcel in) {
		// Strings are read by position, so this sequence must mirror writeToParcel exactly.
		this.rightTitle = in.readString();
		this.leftTitle = in.readString();
		this.midTitle = in.readString();
		this.backgroundColor = in.readString();
		this.body = in.readString();
		this.imageWidth = in.readString();
		this.imageHeight = in.readString();
	}

	/**
	 * Lets Parcel readers rebuild instances through the Parcel constructor.
	 */
	public static final Creator<CoupletDataModel> CREATOR = new Creator<CoupletDataModel>() {
		@Override
		public CoupletDataModel createFromParcel(Parcel source) {
			return new CoupletDataModel(source);
		}

		@Override
		public CoupletDataModel[] newArray(int size) {
			return new CoupletDataModel[size];
		}
	};


}
