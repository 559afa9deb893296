package com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository

import android.net.Uri
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuizDto
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

/**
 * Reads and deletes for the questions of one quiz; deleteQuiz takes a full document path rather
 * than an id.
 */
interface QuestionsRepository {
    suspend fun getQuestions(quizId: String): List<QuestionModel>
    suspend fun deleteQuestion(quizId: String, questionId: String)
    suspend fun deleteQuiz(path: String)
}

interface CreateQuestionsRepo {
    /** Uploads a picked image and returns its download url. */
    suspend fun uploadImage(quizId: String, uri: Uri): String
    /**
     * Adds each question as a new document with a generated id.
     */
    suspend fun addQuestions(quizId: String, questions: List<QuestionsDto>)
    /** The text of each cell of the first sheet of an .xlsx file, row by row. */
    suspend fun readExcel(uri: Uri): List<List<String>>
}

interface CreateQuizRepository {
    /** Writes the quiz under sectionPath (or at the top level), with its image and PDF uploaded. */
    suspend fun createQuiz(quiz: QuizDto, image: Uri?, pdf: Uri?, sectionPath: String?)
}
