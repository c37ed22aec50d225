/*
 * Holds one answer option for a task type step as three text values plus a selection flag. Each is
 * read and written only through its own getter and setter, with no checks.
 */
package com.ixbefen.entities.worklist;

	public class PosableAnswer {

		private String posableAnswerId;
		private String tasktypeStepId;
		private String text;
		/**
		 * Defaults to false on a new instance and changes only through setSelected.
		 */
		private boolean Selected;


		public String getposableAnswerId()
		{
			return posableAnswerId;
		}

		public String gettasktypeStepId()
		{
			return tasktypeStepId;
		}

		public String gettext()
		{
			return text;
		}

		public boolean getSelected()
		{
			return Selected;
		}

		public void setposableAnswerId(String posableAnswerId)
		{
			this.posableAnswerId =posableAnswerId;
		}

		public void settasktypeStepId(String tasktypeStepId)
		{
			this.tasktypeStepId=tasktypeStepId;
		}

		public void settext(String text)
		{
			this.text=text;
		}

		public void setSelected(boolean Selected)
		{
			this.Selected=Selected;
		}
		
	}
