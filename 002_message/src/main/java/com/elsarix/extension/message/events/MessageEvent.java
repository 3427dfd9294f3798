/*
 * The message extension's tests compare dispatched events against this constant.
 */
package com.elsarix.extension.message.events;

/**
 * String constants for event codes. MESSAGE_MAIL_ATTACHMENT_ERROR reports an attachment that a
 * mail goes without; its level is the attachment's path.
 */
public class MessageEvent 
{
	static public String MESSAGE_MAIL_ATTACHMENT_ERROR 		= "mail:attachment:error";
}
