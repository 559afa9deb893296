package com.renvenia.ekagratagkquiz.main.domain.repository

import com.renvenia.ekagratagkquiz.main.domain.models.PreparationModel
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.domain.models.QuizModel
import com.renvenia.ekagratagkquiz.main.domain.models.QuizResultModel
import java.io.File

interface HomeRepository {
    /** The quizzes of a collection: "quizes" at the top, "<section path>/quizes" in a section. */
    suspend fun getQuizzes(collectionPath: String): List<QuizModel>
    /**
     * path is the full document path of the quiz or section.
     */
    suspend fun deleteQuiz(path: String)
}

interface FullQuizRepository {
    suspend fun getQuestions(quizId: String): List<QuestionModel>
    suspend fun saveResult(result: QuizResultModel)
}

interface QuizResultsRepository {
    /** All results, or a quiz's results when quizId is given; best marks first. */
    suspend fun getResults(quizId: String? = null): List<QuizResultModel>
    /**
     * resultId is the id of the result document.
     */
    suspend fun deleteResult(resultId: String)
}

interface PreparationRepository {
    /**
     * Null when the quiz has no preparation.
     */
    suspend fun getPreparation(quizId: String): PreparationModel?
    /** Copies the PDF from Storage into the app's files and returns the copy. */
    suspend fun downloadPdf(preparation: PreparationModel): File
}
