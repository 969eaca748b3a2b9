// Stand-in for the IDE platform API.
package com.intellij.openapi.vfs

import java.nio.file.Files
import java.nio.file.Path

class VirtualFile(private val path: Path) {
  val name get() = path.fileName.toString()
  val isDirectory get() = Files.isDirectory(path)
  /**
   * Checks the disk on each call; the platform tracks validity through file system refreshes.
   */
  val isValid get() = Files.exists(path)

  fun toNioPath() = path

  fun contentsToByteArray(): ByteArray = Files.readAllBytes(path)
}

object VfsUtil {
  fun collectChildrenRecursively(root: VirtualFile): List<VirtualFile> =
    Files.walk(root.toNioPath()).use { paths -> paths.sorted().map(::VirtualFile).toList() }
}
