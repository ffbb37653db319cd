/*
 * Handles the OK and Cancel commands of a full-screen TextBox used to edit a TextField, then
 * returns the display to the main canvas. OK writes the edited string back to the field and either
 * completes a pending text transfer or refreshes the menu on the home screen. Both commands end
 * the editing state held in shared static flags.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/*
    ------------------------------------------------------------------------------------
    CommandListener para a tela de edição do TextBox
    ------------------------------------------------------------------------------------
*/

   final class TextBoxCommandListener implements CommandListener {

      private TextField field;
      private final TextBox textBox;

      TextBoxCommandListener(TextField field, TextBox textBox) {
         this.field = field;
         this.textBox = textBox;
      }

      public final void commandAction(Command command, Displayable displayable) {

         // Both flags are cleared before the label is checked, so any command ends editing,
         // including one that is neither OK nor Cancel.
         TextField.busy = false;
         field.editing = false;

         if (command.getLabel().equals("OK")) {

            field.setText(textBox.getString());

            if (Editor.transferPending) {
               // Move the pending source text to its target and clear the source.
               if (Editor.getInstance().sourceState.text.length() > 0) {
                  // An empty source skips the copy, but the pending flag is still cleared below.
                  Buffers.clip.content = Editor.getInstance().sourceState.text;
                  Forms.getTargetState().setText(Editor.getInstance().sourceState.text);
                  Editor.getInstance().sourceState.setText("");
               }
               Editor.transferPending = false;
            } else if (Navigator.current != null && Navigator.current == Navigator.home) {
               Menu.instance.refresh();
            }

         }

         // Cancel drops a pending transfer without changing any text.
         if (command.getLabel().equals("Cancel") && Editor.transferPending) {
            Editor.transferPending = false;
         }

         // Restore main canvas.
         Display.getDisplay(TemMidlet.midlet).setCurrent(TemMidlet.canvas);

         // Full-screen mode is set again after the canvas becomes current.
         TemMidlet.canvas.setFullScreenMode(true);

      }
   }
