package net.ralrilor.cleaner.file

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import id.FileItem
import jd.FileDeleter
import kotlinx.coroutines.Dispatchers
import net.ralrilor.cleaner.ContextProvider
import base.BaseViewModel

class CommonFileViewModel : BaseViewModel() {

    /**
     * Emits a (selected so far, processed so far) pair after each item, deleting the selected
     * ones; an empty list emits nothing.
     */
    fun deleteMediaFiles(mediaFileInfoList: List<FileItem>) =
        liveData(
            context = viewModelScope.coroutineContext + Dispatchers.IO
        ) {
            var progress: Pair<Int, Int> = Pair(0, 0) // Pair<selected, total>
            mediaFileInfoList.forEachIndexed { _, mediaFileInfo ->
                progress = if (mediaFileInfo.isSelected) {
                    // For example, selected, unselected and selected items emit (1,1), (1,2),
                    // (2,3).
                    progress.run { copy(first + 1, second + 1) }
                } else {
                    progress.run { copy(first, second + 1) }
                }

                // Only selected items are deleted. Fall back to deleting through the content Uri
                // when the path cannot be deleted
                if (mediaFileInfo.isSelected) try {
                    FileDeleter.delete(ContextProvider.appContext, mediaFileInfo.filePath)
                } catch (e: Exception) {
                    // If the Uri is null, the fallback is skipped without any error.
                    mediaFileInfo.getUri(ContextProvider.appContext)?.let {
                        FileDeleter.deleteUri(it, ContextProvider.appContext)
                    }
                }
                emit(progress)
            }
        }

    fun getMediaFileListSize(mediaFileInfoList: List<FileItem>) = liveData(
        context = viewModelScope.coroutineContext + Dispatchers.Default
    ) {
        var sum = 0L

        mediaFileInfoList.forEach { mediaFileInfo ->
            sum += mediaFileInfo.size
        }
        // Emits only the full total, which is 0 for an empty list.
        emit(sum)
    }
}
