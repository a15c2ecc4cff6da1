/*
 * Holds one educational entry as four trimmed strings: name, logo, app id and type, the last
 * stored in type_info. A null argument to any setter throws NullPointerException from trim.
 */
package com.vellanex.pharmacologypreview;

public class EduItem {

	private String name;
	private String logo;
	private String appid;
	private String phrase;
	private String type_info;
	
	public String getName() {
		return name;
	}
	public String getType(){
		return type_info;
	}
	public void setName(String title) {
		this.name = title.trim();
	}
	
	public String getLogo() {
		return logo;
	}
	public void setAppId(String title) {
		this.appid = title.trim();
	}
	public String getAppId() {
		return appid;
	}
	public void setLogo(String title) {
		this.logo = title.trim();
	}
	
	public void setType(String title){
		type_info=title.trim();
	}	
}
