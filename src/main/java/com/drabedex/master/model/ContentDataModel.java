/*
 * Holds one content entry, filled by Gson from the JSON keys named in @SerializedName or rebuilt
 * from a Parcel for passing between Android components. Most getters replace a null or empty value
 * with a fallback: text fields give an empty string, and image width and height give a decoded
 * default. getBackgroundColor returns the raw value instead. writeToParcel and the Parcel
 * constructor must handle the seven fields in the same order.
 */
package com.drabedex.master.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import unnamed.MissingIdText;

public class ContentDataModel implements Parcelable {
	@SerializedName("imageUrl")
	private String imageUrl;

	/**
	 * The JSON key is desc even though the field is named description.
	 */
	@SerializedName("desc")
	private String description;

	@SerializedName("title")
	private String title;

	@SerializedName("backgroundColor")
	private String backgroundColor;


	@SerializedName("body")
	private String body;

	@SerializedName("imageWidth")
	private String imageWidth;

	@SerializedName("imageHeight")
	private String imageHeight;


	/**
	 * No-argument constructor used by Gson; fields stay null until they are deserialized or set.
	 */
	public ContentDataModel() {}

	/**
	 * Unlike the other getters, this one has no fallback and can return null.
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
	 * TextUtils.isEmpty treats null and an empty string alike, so both a missing key and an empty
	 * JSON value yield the fallback.
	 */
	public String getImageHeight(){
		if (!TextUtils.isEmpty(imageHeight)){
			return imageHeight;
		}else {
			return MissingIdText.decode("FQ==");
		}
	}

	public String getImageUrl(){
		if (!TextUtils.isEmpty(imageUrl)){
			return imageUrl;
		}else {
			return "";
		}
	}

	public String getImageWidth(){
		if (!TextUtils.isEmpty(imageWidth)){
			return imageWidth;
		}else {
			return MissingIdText.decode("FQ==");
		}
	}
	public String getDescription(){
		if (!TextUtils.isEmpty(description)){
			return description;
		}else {
			return "";
		}
	}
	public String getTitle(){
		if (!TextUtils.isEmpty(title)){
			return title;
		}else {
			return "";
		}
	}


	/**
	 * Only body, imageUrl and title have setters; the other fields come from JSON or a Parcel.
	 */
	public void setBody(String body){
		this.body=body;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel format: the Parcel constructor reads the strings back in
		// exactly this sequence. Swapping title and description on only one side would put each
		// value into the other's field.
		dest.writeString(imageUrl);
		dest.writeString(description);
		dest.writeString(title);
		dest.writeString(backgroundColor);
		dest.writeString(body);
		dest.writeString(imageWidth);
		dest.writeString(imageHeight);
	}

	public ContentDataModel(Parcel in) {
		// Raw values, possibly null, are restored here; fallbacks are still applied only by the
		// getters.
		this.imageUrl = in.readString();
		this.description = in.readString();
		this.title = in.readString();
		this.backgroundColor = in.readString();
		this.body = in.readString();
		this.imageWidth = in.readString();
		this.imageHeight = in.readString();
	}

	/**
	 * Used when reading from a Parcel; newArray just allocates a null-filled array of the
	 * requested size.
	 */
	public static final Creator<ContentDataModel> CREATOR = new Creator<ContentDataModel>() {
		@Override
		public ContentDataModel createFromParcel(Parcel source) {
			return new ContentDataModel(source);
		}

		@Override
		public ContentDataModel[] newArray(int size) {
			return new ContentDataModel[size];
		}
	};


}
