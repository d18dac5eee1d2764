package kr.co.weltalio.amasia.model;

/**
 * One message of a publisher's message list. No screen reads its fields.
 */
public class PublishMessageModel {
}
