package com.vellanex.pharmacologypreview.quizzes;

/**
 * One question: its question and answer images (asset paths), the right letter ("A" to "E") and
 * how many of the choices A to E it offers.
 */
public class Question {

	private String questionImage;
	private String answerImage;
	private String answerChoice;
	/**
	 * An optionCount of 4 offers A to D.
	 */
	private int optionCount;

	/**
	 * Nothing is checked here. QuizXmlParser passes null for a missing element, and 0 for missing
	 * options.
	 */
	public Question(String questionImage, String answerImage, String answerChoice, int optionCount) {
		this.questionImage = questionImage;
		this.answerImage = answerImage;
		this.answerChoice = answerChoice;
		this.optionCount = optionCount;
	}

	public String getQuestionImage() {
		return questionImage;
	}

	public String getAnswerImage() {
		return answerImage;
	}

	public String getAnswerChoice() {
		return answerChoice;
	}

	public int getOptionCount() {
		return optionCount;
	}
}
