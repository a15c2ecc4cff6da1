package com.vellanex.pharmacologypreview.quizzes;

/**
 * One quiz: its name, its id (the asset file's name) and its questions in order.
 */
public class Quiz {

	private String name;
	private String id;
	private Question[] questions;

	/**
	 * The array is kept as given, so getQuestions returns this same array. Name and id stay null
	 * until they are set.
	 */
	public Quiz(Question[] questions) {
		this.questions = questions;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Question[] getQuestions() {
		return questions;
	}
}
