/*
 * One localized reminder text pair that NotificationService picks at random for its notification.
 */
package com.telrelix.gamecenter.sdk.offline.service;

final class NoticeItem {
	public String title;
	public String content;
	
	NoticeItem() {
	}
}
