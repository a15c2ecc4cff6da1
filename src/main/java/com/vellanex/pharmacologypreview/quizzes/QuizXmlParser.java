/*
 * Parses a whole quiz in the constructor and keeps it for getQuiz. Each question element anywhere
 * below the root becomes one Question, in document order, built from its direct children, whose
 * names are matched without regard to case. Any parse failure is thrown out of the constructor, so
 * a QuizXmlParser exists only with a built quiz.
 */
package com.vellanex.pharmacologypreview.quizzes;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a quiz file: question elements, each with questionimage, answerimage, answer (the right
 * letter) and options (how many choices).
 */
public class QuizXmlParser {

	static final String QUESTION = "question";
	static final String QUESTIONIMAGE = "questionimage";
	static final String ANSWERIMAGE = "answerimage";
	static final String ANSWER = "answer";
	static final String OPTIONS = "options";

	private Quiz quiz;

	public QuizXmlParser(InputStream is) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document dom = builder.parse(is);
		Element root = dom.getDocumentElement();

		NodeList itemnodes = root.getElementsByTagName(QUESTION);
		// The array is sized to the number of question elements, so a file with none gives a Quiz
		// with an empty array.
		Question[] questions = new Question[itemnodes.getLength()];
		for (int i = 0; i < itemnodes.getLength(); i++) {
			// A missing child leaves its value null in the Question, or 0 for options.
			String questionImage = null, answerImage = null, answer = null;
			int options = 0;
			NodeList properties = itemnodes.item(i).getChildNodes();
			for (int j = 0; j < properties.getLength(); j++) {
				Node property = properties.item(j);
				String name = property.getNodeName();
				if (name.equalsIgnoreCase(QUESTIONIMAGE)) {
					questionImage = property.getFirstChild().getNodeValue().trim();
				} else if (name.equalsIgnoreCase(ANSWERIMAGE)) {
					answerImage = property.getFirstChild().getNodeValue().trim();
				} else if (name.equalsIgnoreCase(ANSWER)) {
					answer = property.getFirstChild().getNodeValue().trim();
				} else if (name.equalsIgnoreCase(OPTIONS)) {
					// options must be an integer once trimmed; otherwise NumberFormatException
					// leaves the constructor.
					options = Integer.parseInt(property.getFirstChild().getNodeValue().trim());
				}
			}
			questions[i] = new Question(questionImage, answerImage, answer, options);
		}
		quiz = new Quiz(questions);
	}

	public Quiz getQuiz() {
		return quiz;
	}
}
